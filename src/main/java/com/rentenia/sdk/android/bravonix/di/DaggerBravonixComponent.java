/*
 * Builds the Bravonix object graph from three external inputs and exposes the resulting
 * BravonixApi. The Builder collects a scheduler provider, a device config and a vendor component,
 * rejecting null in each setter and a missing value in build(). BravonixComponentImpl then wires
 * suppliers in dependency order. The inputs become instance suppliers, the leaf factories feed the
 * Lorvevel data provider and receiver, those feed the receiver selection, and that feeds the
 * BravonixApi that getBravonixApi returns.
 */
package com.rentenia.sdk.android.bravonix.di;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import com.rentenia.sdk.android.api.external.BravonixApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.bravonix.data.lorvevel.LorvevelBroadcastSourceMapper_Factory;
import com.rentenia.sdk.android.bravonix.data.lorvevel.LorvevelSubgroupMapper_Factory;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;

import java.util.Objects;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerBravonixComponent {
  private DaggerBravonixComponent() {
  }

  public static BravonixComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BravonixComponent.Builder {
    private SchedulerProvider schedulers;

    private DeviceConfig deviceConfig;

    private VendorComponent vendorComponent;

    private Builder() {
    }

    @Override
    public Builder schedulers(SchedulerProvider scheduler) {
      // Null is refused at once with NullPointerException, so a null field in build() can only
      // mean this setter was never called.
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
      // A missing input stops construction with IllegalStateException naming its type, before any
      // supplier is wired.
      Preconditions.checkBuilderRequirement(schedulers, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(deviceConfig, DeviceConfig.class);
      Preconditions.checkBuilderRequirement(vendorComponent, VendorComponent.class);
      return new BravonixComponentImpl(schedulers, deviceConfig, vendorComponent);
    }
  }

  /**
   * Holds one provider per binding. getBravonixApi is the only entry point, and it pulls the whole
   * chain through provideBravonixApiProvider.
   */
  public static final class BravonixComponentImpl implements BravonixComponent {
    private final BravonixComponentImpl bravonixComponentImpl = this;

    /**
     * Every supplier field below is assigned in initialize(), in the order written there.
     */
    Supplier deviceConfigProvider;

    Supplier provideBravonixReceiverUnavailableProvider;

    Supplier provideBravonixReceiverMockProvider;

    Supplier vendorComponentProvider;

    Supplier bindLorvevelBravonixSourceMapperProvider;

    Supplier bindLorvevelBravonixSubgroupMapperProvider;

    Supplier schedulersProvider;

    /**
     * Lorvevel data provider, which the Lorvevel receiver supplier receives as its only input.
     */
    Supplier provideLorvevelBravonixDataProvider;

    Supplier provideLorvevelBravonixReceiverApiProvider;

    /**
     * Chooses among the unavailable, mock and Lorvevel receivers using the device config.
     */
    Supplier provideBravonixReceiverApiProvider;

    Supplier provideBravonixApiProvider;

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
      // The fixed inputs are wrapped so they can be passed where factories expect a Supplier.
      this.deviceConfigProvider = InstanceFactory.of(deviceConfigParam);
      // Both candidate receivers are wrapped with DoubleCheck.doubleCheck, and later lines pass on
      // these wrapped suppliers, not the raw factories.
      this.provideBravonixReceiverUnavailableProvider = DoubleCheck.doubleCheck(BravonixProviderModule_Companion_ProvideBravonixReceiverUnavailableFactory.create());
      this.provideBravonixReceiverMockProvider = DoubleCheck.doubleCheck(BravonixProviderModule_Companion_ProvideBravonixReceiverMockFactory.create());
      this.vendorComponentProvider = InstanceFactory.of(vendorComponentParam);
      this.bindLorvevelBravonixSourceMapperProvider = DoubleCheck.doubleCheck(LorvevelBroadcastSourceMapper_Factory.create());
      this.bindLorvevelBravonixSubgroupMapperProvider = DoubleCheck.doubleCheck(LorvevelSubgroupMapper_Factory.create());
      this.schedulersProvider = InstanceFactory.of(schedulerProviderParam);
      // The two mapper suppliers go in source-then-subgroup order, matching the factory's
      // parameter order, and swapping them would still compile.
      this.provideLorvevelBravonixDataProvider = DoubleCheck.doubleCheck(BravonixProviderModule_Companion_ProvideLorvevelBravonixDataProviderFactory.create(vendorComponentProvider, bindLorvevelBravonixSourceMapperProvider, bindLorvevelBravonixSubgroupMapperProvider, schedulersProvider));
      this.provideLorvevelBravonixReceiverApiProvider = DoubleCheck.doubleCheck(BravonixProviderModule_Companion_ProvideLorvevelBravonixReceiverApiFactory.create(provideLorvevelBravonixDataProvider));
      this.provideBravonixReceiverApiProvider = DoubleCheck.doubleCheck(BravonixApiModule_Companion_ProvideBravonixReceiverApiFactory.create(deviceConfigProvider, provideBravonixReceiverUnavailableProvider, provideBravonixReceiverMockProvider, provideLorvevelBravonixReceiverApiProvider));
      // deviceConfigProvider and schedulersProvider are reused here, so the BravonixApi and the
      // receiver selection below it see the same inputs that were given to the builder.
      this.provideBravonixApiProvider = DoubleCheck.doubleCheck(BravonixApiModule_Companion_ProvideBravonixApiFactory.create(provideBravonixReceiverApiProvider, deviceConfigProvider, schedulersProvider));
    }

    /**
     * initialize() calls no provide method directly, so the module methods run only through get()
     * calls such as this one.
     */
    @Override
    public BravonixApi getBravonixApi() {
      // The cast is needed because the provider field is declared as Supplier, not as a typed provider.
      return (BravonixApi) provideBravonixApiProvider.get();
    }
  }
}
