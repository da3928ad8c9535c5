package com.rentenia.sdk.android.bravonix.di;

import Ur.b_2;
import Ur.c_2;
import Ur.h_2;

import com.rentenia.sdk.android.api.external.BravonixApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.bravonix.data.lorvevel.LorvevelBroadcastSourceMapper_Factory;
import com.rentenia.sdk.android.bravonix.data.lorvevel.LorvevelSubgroupMapper_Factory;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;

import java.util.Objects;

import app.scheduling2.SchedulerProvider;

import a.a_2;

@DaggerGenerated
public final class DaggerBravonixComponent {
  private DaggerBravonixComponent() {
  }

  public static BravonixComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three inputs the component cannot build itself. Each setter rejects null at once,
   * so a field stays null only if its setter was never called.
   */
  public static final class Builder implements BravonixComponent.Builder {
    private SchedulerProvider schedulers;

    private DeviceConfig deviceConfig;

    private VendorComponent vendorComponent;

    private Builder() {
    }

    @Override
    public Builder schedulers(SchedulerProvider scheduler) {
      this.schedulers = Objects.requireNonNull(scheduler);
      return this;
    }

    @Override
    public Builder deviceConfig(DeviceConfig deviceConfig) {
      this.deviceConfig = Objects.requireNonNull(deviceConfig);
      return this;
    }

    @Override
    public Builder vendorComponent(VendorComponent vendorComponent) {
      this.vendorComponent = Objects.requireNonNull(vendorComponent);
      return this;
    }

    @Override
    public BravonixComponent build() {
      // Each field is passed to a_2.t with its class before the component is built.
      a_2.t(SchedulerProvider.class, schedulers);
      a_2.t(DeviceConfig.class, deviceConfig);
      a_2.t(VendorComponent.class, vendorComponent);
      return new BravonixComponentImpl(schedulers, deviceConfig, vendorComponent);
    }
  }

  /**
   * Holds one provider per binding. getBravonixApi is the only entry point, and it pulls the whole
   * chain through provideBravonixApiProvider.
   */
  public static final class BravonixComponentImpl implements BravonixComponent {
    private final BravonixComponentImpl bravonixComponentImpl = this;

    h_2 deviceConfigProvider;

    h_2 provideBravonixReceiverUnavailableProvider;

    h_2 provideBravonixReceiverMockProvider;

    h_2 vendorComponentProvider;

    h_2 bindLorvevelBravonixSourceMapperProvider;

    h_2 bindLorvevelBravonixSubgroupMapperProvider;

    h_2 schedulersProvider;

    h_2 provideLorvevelBravonixDataProvider;

    h_2 provideLorvevelBravonixReceiverApiProvider;

    h_2 provideBravonixReceiverApiProvider;

    h_2 provideBravonixApiProvider;

    public BravonixComponentImpl(SchedulerProvider schedulerProviderParam,
        DeviceConfig deviceConfigParam, VendorComponent vendorComponentParam) {

      initialize(schedulerProviderParam, deviceConfigParam, vendorComponentParam);

    }

    /**
     * Order matters: create() stores the reference it receives at that moment, so each field must
     * be assigned before a later line passes it on. Moving a line up would hand a null field to a
     * factory, and the failure would appear only when get() runs. For example, the receiver API
     * provider needs deviceConfigProvider, both candidate providers and the Lorvevel receiver
     * provider from earlier lines.
     */
    private void initialize(final SchedulerProvider schedulerProviderParam,
        final DeviceConfig deviceConfigParam, final VendorComponent vendorComponentParam) {
      // The three builder inputs go through c_2.a, while every computed binding goes through
      // b_2.b.
      this.deviceConfigProvider = c_2.a(deviceConfigParam);
      this.provideBravonixReceiverUnavailableProvider = b_2.b(BravonixProviderModule_Companion_ProvideBravonixReceiverUnavailableFactory.create());
      this.provideBravonixReceiverMockProvider = b_2.b(BravonixProviderModule_Companion_ProvideBravonixReceiverMockFactory.create());
      this.vendorComponentProvider = c_2.a(vendorComponentParam);
      this.bindLorvevelBravonixSourceMapperProvider = b_2.b(LorvevelBroadcastSourceMapper_Factory.create());
      this.bindLorvevelBravonixSubgroupMapperProvider = b_2.b(LorvevelSubgroupMapper_Factory.create());
      this.schedulersProvider = c_2.a(schedulerProviderParam);
      this.provideLorvevelBravonixDataProvider = b_2.b(BravonixProviderModule_Companion_ProvideLorvevelBravonixDataProviderFactory.create(vendorComponentProvider, bindLorvevelBravonixSourceMapperProvider, bindLorvevelBravonixSubgroupMapperProvider, schedulersProvider));
      this.provideLorvevelBravonixReceiverApiProvider = b_2.b(BravonixProviderModule_Companion_ProvideLorvevelBravonixReceiverApiFactory.create(provideLorvevelBravonixDataProvider));
      this.provideBravonixReceiverApiProvider = b_2.b(BravonixApiModule_Companion_ProvideBravonixReceiverApiFactory.create(deviceConfigProvider, provideBravonixReceiverUnavailableProvider, provideBravonixReceiverMockProvider, provideLorvevelBravonixReceiverApiProvider));
      this.provideBravonixApiProvider = b_2.b(BravonixApiModule_Companion_ProvideBravonixApiFactory.create(provideBravonixReceiverApiProvider, deviceConfigProvider, schedulersProvider));
    }

    @Override
    public BravonixApi getBravonixApi() {
      // The cast is needed because the provider field is declared as h_2, not as a typed provider.
      return (BravonixApi) provideBravonixApiProvider.get();
    }
  }
}
