/*
 * Builds the system component from three required inputs: device config, scheduler and transport
 * component. The Builder collects them, rejecting null at each setter and a missing input at
 * build(). The component constructor then chains suppliers from those inputs through transports,
 * mappers, request providers, data providers and candidate APIs up to the facade. The constructor
 * only declares suppliers; the chain is resolved when getSystemApi asks for the facade.
 */
package com.rentenia.sdk.android.api.system.di;

import app.scheduling2.SchedulerProvider;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.system.feature.InternalSystem;
import com.rentenia.sdk.android.api.system.mapper.DomainDeviceLanguageMapper_Factory;
import com.rentenia.sdk.android.api.system.mapper.IxmeLinMapper_Factory;
import com.rentenia.sdk.android.api.system.mapper.SoundIconModeMapper_Factory;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

/**
 * Wires the system graph: the SYSTEM feature of the device config picks the byte-array (AT or
 * RACE), RPC, mock or unavailable system API, SYSTEM_SOUND_ICONS picks the sound-icon API, and
 * SystemApiModule wraps both in the SystemApiFacade handed out as InternalSystem. Every binding is
 * ApiScope, so each is created at most once per component, on first use.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSystemComponent {
  // Not instantiable; components come only through builder().
  private DaggerSystemComponent() {
  }

  public static SystemComponent.Builder builder() {
    return new Builder();
  }

  // Wraps each module call made from the lambda suppliers, so a null returned by a provides method
  // fails at once with Dagger's provides-null error instead of entering the graph.
  private static <T> T provided(T instance) {
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }

  public static final class Builder implements SystemComponent.Builder {
    /**
     * Stays null until its setter runs; build() checks all three fields.
     */
    private DeviceConfig deviceConfig;

    private SchedulerProvider scheduler;

    private TransportComponent transportComponent;

    private Builder() {
    }

    @Override
    public Builder deviceConfig(DeviceConfig config) {
      // checkNotNull throws on a null argument, so a bad value fails at the setter rather than
      // later in the graph.
      this.deviceConfig = Preconditions.checkNotNull(config);
      return this;
    }

    @Override
    public Builder scheduler(SchedulerProvider schedulerProvider) {
      this.scheduler = Preconditions.checkNotNull(schedulerProvider);
      return this;
    }

    @Override
    public Builder transportComponent(TransportComponent transportComponent) {
      this.transportComponent = Preconditions.checkNotNull(transportComponent);
      return this;
    }

    @Override
    public SystemComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when a setter was
      // never called.
      Preconditions.checkBuilderRequirement(deviceConfig, DeviceConfig.class);
      Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
      // The four modules are created here with no arguments, so each build() call yields a
      // separate component with its own modules and instances.
      return new SystemComponentImpl(new SystemApiModule(), new DataSourceModule(), new TransportModule(), new DataProviderModule(), deviceConfig, scheduler, transportComponent);
    }
  }

  private static final class SystemComponentImpl implements SystemComponent {
    /**
     * The component's only field; a raw Supplier, so its result is cast in getSystemApi.
     */
    private final Supplier provideSystemFacadeProvider;

    SystemComponentImpl(SystemApiModule systemApiModule, DataSourceModule dataSourceModule,
        TransportModule transportModule, DataProviderModule dataProviderModule,
        DeviceConfig deviceConfigParam, SchedulerProvider schedulerParam,
        TransportComponent transportComponentParam) {
      // Turns the builder inputs into suppliers, so module factories can take them like any other
      // dependency.
      Supplier deviceConfigProvider = InstanceFactory.create(deviceConfigParam);
      Supplier transportComponentProvider = InstanceFactory.create(transportComponentParam);
      Supplier schedulerProvider = InstanceFactory.create(schedulerParam);

      // Transports: AT or RACE bytes, and RPC (or Gaia RPC) protobuf messages.
      Supplier byteArrayTransport = DoubleCheck.provider(TransportModule_ProvideByteArrayTransportFactory.create(transportModule, transportComponentProvider, deviceConfigProvider));
      // Both transports come from the same transport component and config; each is only asked for
      // when a data provider that uses it is created.
      Supplier rpcTransport = DoubleCheck.provider(TransportModule_ProvideRpcTransportFactory.create(transportModule, transportComponentProvider, deviceConfigProvider));

      // Mappers.
      Supplier deviceLanguageMapper = DoubleCheck.provider(DomainDeviceLanguageMapper_Factory.create());
      // These mapper factories take no dependencies, so create() is called with no arguments.
      Supplier soundIconModeMapper = DoubleCheck.provider(SoundIconModeMapper_Factory.create());
      Supplier ixmeLinMapper = DoubleCheck.provider(IxmeLinMapper_Factory.create());

      // Request and data providers.
      Supplier byteArrayRequestProvider = DoubleCheck.provider(() -> provided(dataProviderModule.provideByteArraySystemRequestProvider((DeviceConfig) deviceConfigProvider.get())));
      // Unlike the byte-array request provider, which reads the device config on its first get,
      // the RPC request providers need no inputs.
      Supplier rpcRequestProvider = DoubleCheck.provider(() -> provided(dataProviderModule.provideRpcSystemRequestProvider()));
      Supplier soundIconRequestProvider = DoubleCheck.provider(() -> provided(dataProviderModule.provideRpcSoundIconProvider()));
      // Each data provider pairs a transport with its request provider; the casts are needed
      // because raw suppliers return Object.
      Supplier byteArrayDataProvider = DoubleCheck.provider(() -> provided(dataProviderModule.provideSystemByteArrayDataProvider(
          (com.rentenia.sdk.android.transport.ITransport) byteArrayTransport.get(),
          (com.rentenia.sdk.android.api.system.domain.system.ISystemRequestProvider) byteArrayRequestProvider.get())));
      Supplier rpcDataProvider = DoubleCheck.provider(() -> provided(dataProviderModule.provideSystemRpcDataProvider(
          (com.rentenia.sdk.android.transport.ITransport) rpcTransport.get(),
          (com.rentenia.sdk.android.api.system.domain.system.ISystemRequestProvider) rpcRequestProvider.get())));
      // Sound icons are served only over the RPC transport, together with the sound-icon mode
      // mapper; no byte-array data provider exists for them.
      Supplier soundIconDataProvider = DoubleCheck.provider(() -> provided(dataProviderModule.provideRpcSoundIconDataProvider(
          (com.rentenia.sdk.android.transport.ITransport) rpcTransport.get(),
          (com.rentenia.sdk.android.api.system.domain.soundicon.ISoundIconRequestProvider) soundIconRequestProvider.get(),
          (com.rentenia.sdk.android.utils.mapper.Mapper) soundIconModeMapper.get())));

      // Candidate APIs.
      Supplier byteArraySystemApi = DoubleCheck.provider(DataSourceModule_ProvideByteArraySystemApiFactory.create(dataSourceModule, byteArrayDataProvider, deviceLanguageMapper, ixmeLinMapper));
      // The byte-array and RPC system APIs are given the same language and voice-pack mapper
      // suppliers, so they share those mapper instances.
      Supplier rpcSystemApi = DoubleCheck.provider(DataSourceModule_ProvideRpcSystemApiFactory.create(dataSourceModule, rpcDataProvider, deviceLanguageMapper, ixmeLinMapper));
      // The mock and unavailable APIs depend only on the module.
      Supplier mockSystemApi = DoubleCheck.provider(DataSourceModule_ProvideMockSystemApiFactory.create(dataSourceModule));
      Supplier unavailableSystemApi = DoubleCheck.provider(DataSourceModule_ProvideUnavailableSystemApiFactory.create(dataSourceModule));
      Supplier rpcSoundIconApi = DoubleCheck.provider(DataSourceModule_ProvideRpcSoundIconApiFactory.create(dataSourceModule, soundIconDataProvider));
      Supplier mockSoundIconApi = DoubleCheck.provider(DataSourceModule_ProvideMockSoundIconApiFactory.create(dataSourceModule));
      Supplier unavailableSoundIconApi = DoubleCheck.provider(DataSourceModule_ProvideUnavailableSoundIconApiFactory.create(dataSourceModule));

      // Feature-selected APIs and the facade.
      Supplier systemApi = DoubleCheck.provider(SystemApiModule_ProvideSystemApiFactory.create(systemApiModule, deviceConfigProvider, unavailableSystemApi, mockSystemApi, byteArraySystemApi, rpcSystemApi));
      // Sound-icon selection has three candidates, against four for the system API, since there is
      // no byte-array sound-icon API.
      Supplier soundIconApi = DoubleCheck.provider(SystemApiModule_ProvideSoundIconApiFactory.create(systemApiModule, deviceConfigProvider, unavailableSoundIconApi, mockSoundIconApi, rpcSoundIconApi));
      // The facade depends on both selected APIs plus the device config and scheduler, so asking
      // for it resolves the whole chain above.
      this.provideSystemFacadeProvider = DoubleCheck.provider(SystemApiModule_ProvideSystemFacadeFactory.create(systemApiModule, systemApi, soundIconApi, deviceConfigProvider, schedulerProvider));
    }

    @Override
    public InternalSystem getSystemApi() {
      // Casts the raw supplier's Object result to the interface the component exposes.
      return (InternalSystem) provideSystemFacadeProvider.get();
    }
  }
}
