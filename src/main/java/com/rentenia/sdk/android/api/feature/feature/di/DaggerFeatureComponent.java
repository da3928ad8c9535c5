/*
 * Assembles the feature API object graph from four values supplied from outside: a DeviceConfig, a
 * SchedulerProvider, a VendorComponent and a TransportComponent. Builder collects and null-checks
 * them, and build() verifies that each was set before passing them, with new FeatureApiModule and
 * TransportModule instances, to FeatureComponentImpl. Its initialize() links the generated
 * factories into suppliers. An AT path from the byte-array transport and an RPC path from the RPC
 * transport each yield a FeatureInternal, and together with the unavailable and mock variants they
 * feed the runtime-API selector. getFeatureApi() reads the repository built from that selection
 * and the scheduler.
 */
package com.rentenia.sdk.android.api.feature.feature.di;

import di.core.InstanceFactory;
import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.feature.data.at.AtFeatureRequestDataProvider_Factory;
import com.rentenia.sdk.android.api.feature.data.at.AtFeatureRequestProvider_Factory;
import com.rentenia.sdk.android.api.feature.data.at.AtFeatureSpecificRequestProvider_Factory;
import com.rentenia.sdk.android.api.feature.data.rpc.RpcFeatureRequestDataProvider_Factory;
import com.rentenia.sdk.android.api.feature.data.rpc.RpcFeatureRequestProvider_Factory;
import com.rentenia.sdk.android.api.feature.data.rpc.RpcFeatureSpecificRequestProvider_Factory;
import com.rentenia.sdk.android.api.feature.data.rpc.mapper.RpcDeviceFeatureTypeMapper_Factory;
import com.rentenia.sdk.android.api.feature.feature.FeatureInternal;
import com.rentenia.sdk.android.api.feature.feature.dataSource.FeatureRuntimeApiUnavailable_Factory;
import com.rentenia.sdk.android.api.feature.feature.dataSource.FeatureRuntimeMockDataSource_Factory;
import com.rentenia.sdk.android.api.feature.feature.mapper.FeatureTypeMapper_Factory;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;

import java.util.Objects;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerFeatureComponent {
  private DaggerFeatureComponent() {
  }

  /**
   * Callers must set all four values on the returned builder before build(), or build() throws.
   */
  public static FeatureComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements FeatureComponent.Builder {
    private VendorComponent vendorComponent;

    private DeviceConfig deviceConfig;

    private TransportComponent transportComponent;

    private SchedulerProvider scheduler;

    private Builder() {
    }

    @Override
    public Builder vendorComponent(VendorComponent vendorComponent) {
      // requireNonNull rejects null at the setter, so build() only has to detect values that were
      // never set; calling a setter twice keeps the last value.
      this.vendorComponent = Objects.requireNonNull(vendorComponent);
      return this;
    }

    @Override
    public Builder deviceConfig(DeviceConfig deviceConfig) {
      this.deviceConfig = Objects.requireNonNull(deviceConfig);
      return this;
    }

    @Override
    public Builder transportComponent(TransportComponent transportComponent) {
      this.transportComponent = Objects.requireNonNull(transportComponent);
      return this;
    }

    @Override
    public Builder scheduler(SchedulerProvider scheduler) {
      this.scheduler = Objects.requireNonNull(scheduler);
      return this;
    }

    @Override
    public FeatureComponent build() {
      // The checks run in this order, so when several values are missing the exception names
      // DeviceConfig first, then SchedulerProvider, VendorComponent and TransportComponent.
      Preconditions.checkBuilderRequirement(deviceConfig, DeviceConfig.class);
      Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(vendorComponent, VendorComponent.class);
      Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
      // Each build() call creates its own FeatureApiModule and TransportModule, so separate
      // components never share module instances.
      return new FeatureComponentImpl(new FeatureApiModule(), new TransportModule(), deviceConfig, scheduler, vendorComponent, transportComponent);
    }
  }

  public static final class FeatureComponentImpl implements FeatureComponent {
    private final FeatureComponentImpl featureComponentImpl = this;

    Supplier deviceConfigProvider;

    Supplier transportComponentProvider;

    Supplier provideByteArrayTransportProvider;

    Supplier provideByteArrayFeatureRequestProvider;

    Supplier bindDeviceFeatureTypeMapperProvider;

    Supplier atFeatureRequestDataProvider;

    Supplier bindAtRequestDataProvider;

    Supplier provideAtFeatureRuntimeApiProvider;

    Supplier provideRpcTransportProvider;

    Supplier provideRpcFeatureRequestProvider;

    Supplier rpcFeatureSpecificRequestProvider;

    Supplier rpcFeatureRequestDataProvider;

    Supplier bindRpcRequestDataProvider;

    Supplier provideRpcFeatureRuntimeApiProvider;

    Supplier featureRuntimeMockDataSourceProvider;

    Supplier provideFeatureRuntimeApiProvider;

    Supplier schedulerProvider;

    Supplier provideFeatureRepositoryProvider;

    Supplier bindRpcFeatureTypeMapperProvider;

    Supplier bindMockFeatureRuntimeApiProvider;

    Supplier bindUnavailableFeatureRuntimeApiProvider;

    Supplier featureRuntimeApiUnavailableProvider;

    public FeatureComponentImpl(FeatureApiModule featureApiModuleParam,
        TransportModule transportModuleParam, DeviceConfig deviceConfigParam,
        SchedulerProvider schedulerParam, VendorComponent vendorComponentParam,
        TransportComponent transportComponentParam) {

      initialize(featureApiModuleParam, transportModuleParam, deviceConfigParam, schedulerParam, vendorComponentParam, transportComponentParam);

    }

    /**
     * Order matters because every create() call captures the field values at that moment. Each
     * supplier must therefore be assigned before a later line passes it on. Moving a line above
     * its inputs would hand a null supplier to a factory, and the failure would appear only when
     * that binding is first requested.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FeatureApiModule featureApiModuleParam,
        final TransportModule transportModuleParam, final DeviceConfig deviceConfigParam,
        final SchedulerProvider schedulerParam, final VendorComponent vendorComponentParam,
        final TransportComponent transportComponentParam) {
      // The builder's values enter the graph as suppliers through InstanceFactory.of, so factories
      // read them the same way as built bindings.
      this.deviceConfigProvider = InstanceFactory.of(deviceConfigParam);
      // This single FeatureTypeMapper supplier is shared by the unavailable, AT and RPC runtime
      // APIs built below.
      this.bindDeviceFeatureTypeMapperProvider = DoubleCheck.doubleCheck(FeatureTypeMapper_Factory.create());
      // This factory, like the AT and RPC request-data factories and the mock factory later, is
      // read only through the DoubleCheck wrapper assigned right after it.
      this.featureRuntimeApiUnavailableProvider = FeatureRuntimeApiUnavailable_Factory.create(deviceConfigProvider, bindDeviceFeatureTypeMapperProvider);
      this.bindUnavailableFeatureRuntimeApiProvider = DoubleCheck.doubleCheck(featureRuntimeApiUnavailableProvider);
      this.transportComponentProvider = InstanceFactory.of(transportComponentParam);
      // AT path: TransportModule derives a byte[] transport from the TransportComponent, which is
      // then combined with the AT request provider and an AtFeatureSpecificRequestProvider
      // factory.
      this.provideByteArrayTransportProvider = DoubleCheck.doubleCheck(TransportModule_ProvideByteArrayTransportFactory.create(transportModuleParam, transportComponentProvider));
      this.provideByteArrayFeatureRequestProvider = DoubleCheck.doubleCheck(AtFeatureRequestProvider_Factory.create());
      this.atFeatureRequestDataProvider = AtFeatureRequestDataProvider_Factory.create(provideByteArrayTransportProvider, provideByteArrayFeatureRequestProvider, AtFeatureSpecificRequestProvider_Factory.create());
      this.bindAtRequestDataProvider = DoubleCheck.doubleCheck(this.atFeatureRequestDataProvider);
      this.provideAtFeatureRuntimeApiProvider = DoubleCheck.doubleCheck(DataSourceModule_Companion_ProvideAtFeatureRuntimeApiFactory.create(bindAtRequestDataProvider, deviceConfigProvider, bindDeviceFeatureTypeMapperProvider));
      // RPC path: unlike the byte-array transport, the RPC transport also receives the
      // DeviceConfig supplier.
      this.provideRpcTransportProvider = DoubleCheck.doubleCheck(TransportModule_ProvideRpcTransportFactory.create(transportModuleParam, transportComponentProvider, deviceConfigProvider));
      this.provideRpcFeatureRequestProvider = DoubleCheck.doubleCheck(RpcFeatureRequestProvider_Factory.create());
      // The RPC specific request provider uses its own RpcDeviceFeatureTypeMapper instead of the
      // shared FeatureTypeMapper.
      this.bindRpcFeatureTypeMapperProvider = DoubleCheck.doubleCheck(RpcDeviceFeatureTypeMapper_Factory.create());
      this.rpcFeatureSpecificRequestProvider = RpcFeatureSpecificRequestProvider_Factory.create(bindRpcFeatureTypeMapperProvider);
      this.rpcFeatureRequestDataProvider = RpcFeatureRequestDataProvider_Factory.create(provideRpcTransportProvider, provideRpcFeatureRequestProvider, rpcFeatureSpecificRequestProvider);
      this.bindRpcRequestDataProvider = DoubleCheck.doubleCheck(rpcFeatureRequestDataProvider);
      this.provideRpcFeatureRuntimeApiProvider = DoubleCheck.doubleCheck(DataSourceModule_Companion_ProvideRpcFeatureRuntimeApiFactory.create(bindRpcRequestDataProvider, deviceConfigProvider, bindDeviceFeatureTypeMapperProvider));
      this.featureRuntimeMockDataSourceProvider = FeatureRuntimeMockDataSource_Factory.create(deviceConfigProvider);
      this.bindMockFeatureRuntimeApiProvider = DoubleCheck.doubleCheck(featureRuntimeMockDataSourceProvider);
      // The selector gets the config plus the unavailable, AT, RPC and mock suppliers, which its
      // factory wraps as Lazy, so none of the four is built unless the module asks for it.
      this.provideFeatureRuntimeApiProvider = DoubleCheck.doubleCheck(FeatureApiModule_ProvideFeatureRuntimeApiFactory.create(featureApiModuleParam, deviceConfigProvider, bindUnavailableFeatureRuntimeApiProvider, provideAtFeatureRuntimeApiProvider, provideRpcFeatureRuntimeApiProvider, bindMockFeatureRuntimeApiProvider));
      this.schedulerProvider = InstanceFactory.of(schedulerParam);
      // The repository combines the selected runtime API with the SchedulerProvider; this is the
      // binding that getFeatureApi() exposes.
      this.provideFeatureRepositoryProvider = DoubleCheck.doubleCheck(FeatureApiModule_ProvideFeatureRepositoryFactory.create(featureApiModuleParam, provideFeatureRuntimeApiProvider, schedulerProvider));
    }

    @Override
    public FeatureInternal getFeatureApi() {
      // The cast is needed because the field is a raw Supplier.
      return (FeatureInternal) provideFeatureRepositoryProvider.get();
    }
  }
}
