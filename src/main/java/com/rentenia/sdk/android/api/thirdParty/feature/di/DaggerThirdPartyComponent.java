package com.rentenia.sdk.android.api.thirdParty.feature.di;

import Ur.b_2;
import Ur.c_2;
import Ur.h_2;

import com.rentenia.sdk.android.api.external.ThirdPartyApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.thirdParty.data.di.LatencyRequestProviderModule;
import com.rentenia.sdk.android.api.thirdParty.data.di.LatencyRequestProviderModule_ProvideAtLatencyRequestProviderFactory;
import com.rentenia.sdk.android.api.thirdParty.data.di.LatencyRequestProviderModule_ProvideCustomRaceLatencyRequestProviderFactory;
import com.rentenia.sdk.android.api.thirdParty.data.di.LatencyRequestProviderModule_ProvideRpcLatencyRequestProviderFactory;
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.DomainLatencyModeMapper_Factory;
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.DomainMimiPresetMapper_Factory;
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.DomainStateMapper_Factory;
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.LatencyModeMapper_Factory;
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.StateMapper_Factory;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import a.a_2;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import vu.p_2;

/**
 * Holds no state of its own. The private constructor blocks instances, so builder() is the only
 * way to get a ThirdPartyComponent.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerThirdPartyComponent {
  private DaggerThirdPartyComponent() {
  }

  // Each call returns a new, empty Builder, so nothing set on one builder leaks into another.
  public static ThirdPartyComponent.Builder builder() {
    return new Builder();
  }

  // Four inputs are required (deviceConfig, scheduler, transportComponent, plugins) and rxScope is
  // optional. The required setters throw NullPointerException on null at the call that passed it,
  // not later in build(). Calling a setter twice keeps the last value.
  public static final class Builder implements ThirdPartyComponent.Builder {
    private DeviceConfig deviceConfig;

    private SchedulerProvider scheduler;

    private TransportComponent transportComponent;

    private p_2 plugins;

    private CoroutineRxScope rxScope;

    private Builder() {
    }

    @Override
    public Builder deviceConfig(DeviceConfig deviceConfig) {
      // A null config is rejected here. build() separately passes the field to a_2.t, which also
      // covers a builder whose setter was never called.
      Objects.requireNonNull(deviceConfig);
      this.deviceConfig = deviceConfig;
      return this;
    }

    @Override
    public Builder scheduler(SchedulerProvider scheduler) {
      this.scheduler = Objects.requireNonNull(scheduler);
      return this;
    }

    @Override
    public Builder transportComponent(TransportComponent transportComponent) {
      this.transportComponent = Objects.requireNonNull(transportComponent);
      return this;
    }

    @Override
    public Builder plugins(p_2 plugins) {
      Objects.requireNonNull(plugins);
      this.plugins = plugins;
      return this;
    }

    // The rx scope is optional and may stay null.
    @Override
    public Builder rxScope(@Nullable CoroutineRxScope rxScope) {
      this.rxScope = rxScope;
      return this;
    }

    /**
     * Each call creates fresh module instances and a new ThirdPartyComponentImpl. Two calls on one
     * builder give two separate graphs that share only the objects passed into the setters. The
     * fields are not cleared, so build() can be called again.
     */
    @Override
    public ThirdPartyComponent build() {
      // Only the four required inputs go through a_2.t. rxScope is left out, in line with its
      // setter accepting null.
      a_2.t(DeviceConfig.class, deviceConfig);
      a_2.t(SchedulerProvider.class, scheduler);
      a_2.t(TransportComponent.class, transportComponent);
      a_2.t(p_2.class, plugins);
      // The argument order must match the ThirdPartyComponentImpl constructor: the six modules
      // first, then deviceConfig, scheduler, transportComponent, rxScope and plugins. Note that
      // plugins comes last here, even though its setter sits before rxScope.
      return new ThirdPartyComponentImpl(new ThirdPartyApiModule(), new DataSourceModule(), new TransportModule(), new DataProviderModule(), new UseCaseModule(), new LatencyRequestProviderModule(), deviceConfig, scheduler, transportComponent, rxScope, plugins);
    }
  }

  // Holds one h_2 per binding. In this class each field is assigned exactly once, during
  // construction, and afterwards only read. The fields are untyped, which is why the class
  // suppresses raw and unchecked warnings.
  public static final class ThirdPartyComponentImpl implements ThirdPartyComponent {
    private final ThirdPartyComponentImpl thirdPartyComponentImpl = this;

    h_2 deviceConfigProvider;

    h_2 transportComponentProvider;

    h_2 schedulerProvider;

    h_2 provideThirdPartyDataComponentProvider;

    h_2 provideByteArrayTransportProvider;

    h_2 provideAtTransportProvider;

    h_2 provideAtLatencyRequestProvider;

    h_2 provideAtLatencyProvider;

    h_2 provideRpcTransportProvider;

    h_2 provideNewRpcTransportProvider;

    h_2 provideGaiaRpcTransportProvider;

    h_2 provideRpcLatencyRequestProvider;

    h_2 provideRpcLatencyProvider;

    h_2 provideRpcGaiaLatencyProvider;

    h_2 provideCustomRaceTransportProvider;

    h_2 provideCustomRaceLatencyRequestProvider;

    h_2 provideRaceLatencyProvider;

    h_2 rxScopeProvider;

    h_2 pluginsProvider;

    h_2 bindUnavailableDiracApiProvider;

    h_2 provideAtDiracProvider;

    h_2 provideAtDiracGetStateUseCaseProvider;

    h_2 provideAtDiracSetStateUseCaseProvider;

    h_2 bindDomainStateMapperProvider;

    h_2 bindStateMapperProvider;

    h_2 bindAtDiracApiProvider;

    h_2 provideDiracApiProvider;

    h_2 bindUnavailableMimiApiProvider;

    h_2 bindMockMimiApiProvider;

    h_2 provideByteArrayMimiProvider;

    h_2 provideAtMimiDeleteProfileUseCaseProvider;

    h_2 provideAtMimiGetIntensityUseCaseProvider;

    h_2 provideAtMimiGetStateUseCaseProvider;

    h_2 provideAtMimiGetUserIdUseCaseProvider;

    h_2 provideAtMimiGetVersionUseCaseProvider;

    h_2 provideAtMimiSetIntensityUseCaseProvider;

    h_2 provideAtMimiSetPresetUseCaseProvider;

    h_2 provideAtMimiSetStateUseCaseProvider;

    h_2 provideAtMimiSetUserIdUseCaseProvider;

    h_2 bindDomainMimiPresetMapperProvider;

    h_2 bindAtMimiApiProvider;

    h_2 provideRaceMimiSetPartnerUserIdUseCaseProvider;

    h_2 provideRaceMimiPartnerSetStateUseCaseProvider;

    h_2 provideRaceMimiSetPartnerIntensityUseCaseProvider;

    h_2 provideRaceMimiSetPartnerPresetUseCaseProvider;

    h_2 provideRaceMimiDeletePartnerProfileUseCaseProvider;

    h_2 bindRaceMimiApiProvider;

    h_2 provideRpcMimiProvider;

    h_2 provideRpcMimiDeleteProfileUseCaseProvider;

    h_2 provideRpcMimiGetIntensityUseCaseProvider;

    h_2 provideRpcMimiGetStateUseCaseProvider;

    h_2 provideRpcMimiGetUserIdUseCaseProvider;

    h_2 provideRpcMimiGetVersionUseCaseProvider;

    h_2 provideRpcMimiSetIntensityUseCaseProvider;

    h_2 provideRpcMimiSetPresetUseCaseProvider;

    h_2 provideRpcMimiSetStateUseCaseProvider;

    h_2 provideRpcMimiSetUserIdUseCaseProvider;

    h_2 bindRpcMimiApiProvider;

    h_2 provideMimiApiProvider;

    h_2 bindDomainLatencyModeMapperProvider;

    h_2 bindLatencyModeMapperProvider;

    h_2 bindAtLatencyApiProvider;

    h_2 provideLatencyApiFacadeProvider;

    h_2 provideThirdPartyRepositoryProvider;

    public ThirdPartyComponentImpl(ThirdPartyApiModule thirdPartyApiModuleParam,
        DataSourceModule dataSourceModuleParam, TransportModule transportModuleParam,
        DataProviderModule dataProviderModuleParam, UseCaseModule useCaseModuleParam,
        LatencyRequestProviderModule latencyRequestProviderModuleParam,
        DeviceConfig deviceConfigParam, SchedulerProvider schedulerParam,
        TransportComponent transportComponentParam, CoroutineRxScope rxScopeParam, p_2 pluginsParam) {
      // These three calls must keep this order. Each factory is created with the field values
      // current at that moment, and an unassigned field is still null. initialize2 reads providers
      // set in initialize, such as provideByteArrayTransportProvider, provideByteArrayMimiProvider
      // and the two state mappers. initialize3 reads provideNewRpcTransportProvider,
      // provideDiracApiProvider and provideMimiApiProvider from the earlier steps.
      initialize(thirdPartyApiModuleParam, dataSourceModuleParam, transportModuleParam, dataProviderModuleParam, useCaseModuleParam, latencyRequestProviderModuleParam, deviceConfigParam, schedulerParam, transportComponentParam, rxScopeParam, pluginsParam);
      initialize2(thirdPartyApiModuleParam, dataSourceModuleParam, transportModuleParam, dataProviderModuleParam, useCaseModuleParam, latencyRequestProviderModuleParam, deviceConfigParam, schedulerParam, transportComponentParam, rxScopeParam, pluginsParam);
      initialize3(thirdPartyApiModuleParam, dataSourceModuleParam, transportModuleParam, dataProviderModuleParam, useCaseModuleParam, latencyRequestProviderModuleParam, deviceConfigParam, schedulerParam, transportComponentParam, rxScopeParam, pluginsParam);

    }

    /**
     * Wires the inputs, the whole Dirac chain and the first six At Mimi use cases. Within this
     * method every field is assigned before the first line that reads it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ThirdPartyApiModule thirdPartyApiModuleParam,
        final DataSourceModule dataSourceModuleParam, final TransportModule transportModuleParam,
        final DataProviderModule dataProviderModuleParam, final UseCaseModule useCaseModuleParam,
        final LatencyRequestProviderModule latencyRequestProviderModuleParam,
        final DeviceConfig deviceConfigParam, final SchedulerProvider schedulerParam,
        final TransportComponent transportComponentParam, final CoroutineRxScope rxScopeParam,
        final p_2 pluginsParam) {
      // Assigned first because the byte-array transport, the data component and the Dirac API
      // selection all read it.
      this.deviceConfigProvider = c_2.a(deviceConfigParam);
      this.bindUnavailableDiracApiProvider = b_2.b(DataSourceModule_BindUnavailableDiracApiFactory.create(dataSourceModuleParam));
      this.transportComponentProvider = c_2.a(transportComponentParam);
      // This single byte-array transport feeds every At Dirac, At Mimi and Race Mimi use case. It
      // needs both transportComponent and deviceConfig.
      this.provideByteArrayTransportProvider = b_2.b(TransportModule_ProvideByteArrayTransportFactory.create(transportModuleParam, this.transportComponentProvider, this.deviceConfigProvider));
      this.schedulerProvider = c_2.a(schedulerParam);
      // One data component, built from scheduler and deviceConfig, backs the At Dirac, byte-array
      // Mimi and Rpc Mimi providers below.
      this.provideThirdPartyDataComponentProvider = b_2.b(DataProviderModule_ProvideThirdPartyDataComponentFactory.create(dataProviderModuleParam, this.schedulerProvider, this.deviceConfigProvider));
      this.provideAtDiracProvider = b_2.b(DataProviderModule_ProvideAtDiracProviderFactory.create(dataProviderModuleParam, this.provideThirdPartyDataComponentProvider));
      this.provideAtDiracGetStateUseCaseProvider = b_2.b(UseCaseModule_ProvideAtDiracGetStateUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideAtDiracProvider));
      this.provideAtDiracSetStateUseCaseProvider = b_2.b(UseCaseModule_ProvideAtDiracSetStateUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideAtDiracProvider));
      // The domain state mapper and state mapper bound here are reused by the At, Race and Rpc
      // Mimi APIs in initialize2. A change to them affects Dirac and all three Mimi APIs.
      this.bindDomainStateMapperProvider = b_2.b(DomainStateMapper_Factory.create());
      this.bindStateMapperProvider = b_2.b(StateMapper_Factory.create());
      this.bindAtDiracApiProvider = b_2.b(DataSourceModule_BindAtDiracApiFactory.create(dataSourceModuleParam, this.provideAtDiracGetStateUseCaseProvider, this.provideAtDiracSetStateUseCaseProvider, this.bindDomainStateMapperProvider, this.bindStateMapperProvider));
      // Receives deviceConfig together with both Dirac candidates, the unavailable one and the At
      // one. No other Dirac variant is wired.
      this.provideDiracApiProvider = b_2.b(ThirdPartyApiModule_ProvideDiracApiFactory.create(thirdPartyApiModuleParam, this.deviceConfigProvider, this.bindUnavailableDiracApiProvider, this.bindAtDiracApiProvider));
      this.bindUnavailableMimiApiProvider = b_2.b(DataSourceModule_BindUnavailableMimiApiFactory.create(dataSourceModuleParam));
      this.bindMockMimiApiProvider = b_2.b(DataSourceModule_BindMockMimiApiFactory.create(dataSourceModuleParam));
      this.provideByteArrayMimiProvider = b_2.b(DataProviderModule_ProvideByteArrayMimiProviderFactory.create(dataProviderModuleParam, this.provideThirdPartyDataComponentProvider));
      this.provideAtMimiDeleteProfileUseCaseProvider = b_2.b(UseCaseModule_ProvideAtMimiDeleteProfileUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideAtMimiGetIntensityUseCaseProvider = b_2.b(UseCaseModule_ProvideAtMimiGetIntensityUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideAtMimiGetStateUseCaseProvider = b_2.b(UseCaseModule_ProvideAtMimiGetStateUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideAtMimiGetUserIdUseCaseProvider = b_2.b(UseCaseModule_ProvideAtMimiGetUserIdUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideAtMimiGetVersionUseCaseProvider = b_2.b(UseCaseModule_ProvideAtMimiGetVersionUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideAtMimiSetIntensityUseCaseProvider = b_2.b(UseCaseModule_ProvideAtMimiSetIntensityUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
    }

    /**
     * Finishes the At Mimi use cases, then wires the Race and Rpc Mimi APIs, the Mimi API
     * selection and the start of the latency chain.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ThirdPartyApiModule thirdPartyApiModuleParam,
        final DataSourceModule dataSourceModuleParam, final TransportModule transportModuleParam,
        final DataProviderModule dataProviderModuleParam, final UseCaseModule useCaseModuleParam,
        final LatencyRequestProviderModule latencyRequestProviderModuleParam,
        final DeviceConfig deviceConfigParam, final SchedulerProvider schedulerParam,
        final TransportComponent transportComponentParam, final CoroutineRxScope rxScopeParam,
        final p_2 pluginsParam) {
      this.provideAtMimiSetPresetUseCaseProvider = b_2.b(UseCaseModule_ProvideAtMimiSetPresetUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideAtMimiSetStateUseCaseProvider = b_2.b(UseCaseModule_ProvideAtMimiSetStateUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideAtMimiSetUserIdUseCaseProvider = b_2.b(UseCaseModule_ProvideAtMimiSetUserIdUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.bindDomainMimiPresetMapperProvider = b_2.b(DomainMimiPresetMapper_Factory.create());
      // Takes nine At Mimi use cases plus three mappers. The argument order must match the
      // factory's create signature.
      this.bindAtMimiApiProvider = b_2.b(DataSourceModule_BindAtMimiApiFactory.create(dataSourceModuleParam, this.provideAtMimiDeleteProfileUseCaseProvider, this.provideAtMimiGetIntensityUseCaseProvider, this.provideAtMimiGetStateUseCaseProvider, this.provideAtMimiGetUserIdUseCaseProvider, this.provideAtMimiGetVersionUseCaseProvider, this.provideAtMimiSetIntensityUseCaseProvider, this.provideAtMimiSetPresetUseCaseProvider, this.provideAtMimiSetStateUseCaseProvider, this.provideAtMimiSetUserIdUseCaseProvider, this.bindDomainStateMapperProvider, this.bindStateMapperProvider, this.bindDomainMimiPresetMapperProvider));
      this.provideRaceMimiSetPartnerUserIdUseCaseProvider = b_2.b(UseCaseModule_ProvideRaceMimiSetPartnerUserIdUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideRaceMimiPartnerSetStateUseCaseProvider = b_2.b(UseCaseModule_ProvideRaceMimiPartnerSetStateUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideRaceMimiSetPartnerIntensityUseCaseProvider = b_2.b(UseCaseModule_ProvideRaceMimiSetPartnerIntensityUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideRaceMimiSetPartnerPresetUseCaseProvider = b_2.b(UseCaseModule_ProvideRaceMimiSetPartnerPresetUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideRaceMimiDeletePartnerProfileUseCaseProvider = b_2.b(UseCaseModule_ProvideRaceMimiDeletePartnerProfileUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      // Reuses the same nine At Mimi use-case providers and three mappers as
      // bindAtMimiApiProvider, then adds five partner use cases. Rebinding an At Mimi use case
      // therefore changes both APIs.
      this.bindRaceMimiApiProvider = b_2.b(DataSourceModule_BindRaceMimiApiFactory.create(dataSourceModuleParam, this.provideAtMimiDeleteProfileUseCaseProvider, this.provideAtMimiGetIntensityUseCaseProvider, this.provideAtMimiGetStateUseCaseProvider, this.provideAtMimiGetUserIdUseCaseProvider, this.provideAtMimiGetVersionUseCaseProvider, this.provideAtMimiSetIntensityUseCaseProvider, this.provideAtMimiSetPresetUseCaseProvider, this.provideAtMimiSetStateUseCaseProvider, this.provideAtMimiSetUserIdUseCaseProvider, this.bindDomainStateMapperProvider, this.bindStateMapperProvider, this.bindDomainMimiPresetMapperProvider, this.provideRaceMimiSetPartnerUserIdUseCaseProvider, this.provideRaceMimiPartnerSetStateUseCaseProvider, this.provideRaceMimiSetPartnerIntensityUseCaseProvider, this.provideRaceMimiSetPartnerPresetUseCaseProvider, this.provideRaceMimiDeletePartnerProfileUseCaseProvider));
      // Like the byte-array transport, the Rpc transport reads deviceConfig. The At, new Rpc, Gaia
      // Rpc and custom Race transports read only transportComponent.
      this.provideRpcTransportProvider = b_2.b(TransportModule_ProvideRpcTransportFactory.create(transportModuleParam, this.transportComponentProvider, this.deviceConfigProvider));
      this.provideRpcMimiProvider = b_2.b(DataProviderModule_ProvideRpcMimiProviderFactory.create(dataProviderModuleParam, this.provideThirdPartyDataComponentProvider));
      this.provideRpcMimiDeleteProfileUseCaseProvider = b_2.b(UseCaseModule_ProvideRpcMimiDeleteProfileUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      this.provideRpcMimiGetIntensityUseCaseProvider = b_2.b(UseCaseModule_ProvideRpcMimiGetIntensityUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      this.provideRpcMimiGetStateUseCaseProvider = b_2.b(UseCaseModule_ProvideRpcMimiGetStateUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      this.provideRpcMimiGetUserIdUseCaseProvider = b_2.b(UseCaseModule_ProvideRpcMimiGetUserIdUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      this.provideRpcMimiGetVersionUseCaseProvider = b_2.b(UseCaseModule_ProvideRpcMimiGetVersionUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      this.provideRpcMimiSetIntensityUseCaseProvider = b_2.b(UseCaseModule_ProvideRpcMimiSetIntensityUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      this.provideRpcMimiSetPresetUseCaseProvider = b_2.b(UseCaseModule_ProvideRpcMimiSetPresetUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      this.provideRpcMimiSetStateUseCaseProvider = b_2.b(UseCaseModule_ProvideRpcMimiSetStateUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      this.provideRpcMimiSetUserIdUseCaseProvider = b_2.b(UseCaseModule_ProvideRpcMimiSetUserIdUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      this.bindRpcMimiApiProvider = b_2.b(DataSourceModule_BindRpcMimiApiFactory.create(dataSourceModuleParam, this.provideRpcMimiDeleteProfileUseCaseProvider, this.provideRpcMimiGetIntensityUseCaseProvider, this.provideRpcMimiGetStateUseCaseProvider, this.provideRpcMimiGetUserIdUseCaseProvider, this.provideRpcMimiGetVersionUseCaseProvider, this.provideRpcMimiSetIntensityUseCaseProvider, this.provideRpcMimiSetPresetUseCaseProvider, this.provideRpcMimiSetStateUseCaseProvider, this.provideRpcMimiSetUserIdUseCaseProvider, this.bindDomainStateMapperProvider, this.bindStateMapperProvider, this.bindDomainMimiPresetMapperProvider));
      // Receives all five Mimi candidates along with deviceConfig. A new Mimi variant has to be
      // added to this argument list as well.
      this.provideMimiApiProvider = b_2.b(ThirdPartyApiModule_ProvideMimiApiFactory.create(thirdPartyApiModuleParam, this.deviceConfigProvider, this.bindUnavailableMimiApiProvider, this.bindMockMimiApiProvider, this.bindAtMimiApiProvider, this.bindRaceMimiApiProvider, this.bindRpcMimiApiProvider));
      this.provideAtTransportProvider = b_2.b(TransportModule_ProvideAtTransportFactory.create(transportModuleParam, this.transportComponentProvider));
      // The latency request providers take only the module and no builder input.
      this.provideAtLatencyRequestProvider = b_2.b(LatencyRequestProviderModule_ProvideAtLatencyRequestProviderFactory.create(latencyRequestProviderModuleParam));
      this.provideAtLatencyProvider = b_2.b(DataProviderModule_ProvideAtLatencyProviderFactory.create(dataProviderModuleParam, this.provideAtTransportProvider, this.provideAtLatencyRequestProvider));
      // Assigned here because provideRpcLatencyProvider reads it at the start of initialize3.
      this.provideNewRpcTransportProvider = b_2.b(TransportModule_ProvideNewRpcTransportFactory.create(transportModuleParam, this.transportComponentProvider));
    }

    /**
     * Wires the remaining latency providers, the rxScope and plugins inputs, the latency facade
     * and finally the repository root.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final ThirdPartyApiModule thirdPartyApiModuleParam,
        final DataSourceModule dataSourceModuleParam, final TransportModule transportModuleParam,
        final DataProviderModule dataProviderModuleParam, final UseCaseModule useCaseModuleParam,
        final LatencyRequestProviderModule latencyRequestProviderModuleParam,
        final DeviceConfig deviceConfigParam, final SchedulerProvider schedulerParam,
        final TransportComponent transportComponentParam, final CoroutineRxScope rxScopeParam,
        final p_2 pluginsParam) {
      this.provideRpcLatencyRequestProvider = b_2.b(LatencyRequestProviderModule_ProvideRpcLatencyRequestProviderFactory.create(latencyRequestProviderModuleParam));
      // The one Rpc latency request provider is shared by this provider and the Gaia Rpc latency
      // provider just below.
      this.provideRpcLatencyProvider = b_2.b(DataProviderModule_ProvideRpcLatencyProviderFactory.create(dataProviderModuleParam, this.provideNewRpcTransportProvider, this.provideRpcLatencyRequestProvider));
      this.provideGaiaRpcTransportProvider = b_2.b(TransportModule_ProvideGaiaRpcTransportFactory.create(transportModuleParam, this.transportComponentProvider));
      this.provideRpcGaiaLatencyProvider = b_2.b(DataProviderModule_ProvideRpcGaiaLatencyProviderFactory.create(dataProviderModuleParam, this.provideGaiaRpcTransportProvider, this.provideRpcLatencyRequestProvider));
      this.provideCustomRaceTransportProvider = b_2.b(TransportModule_ProvideCustomRaceTransportFactory.create(transportModuleParam, this.transportComponentProvider));
      this.provideCustomRaceLatencyRequestProvider = b_2.b(LatencyRequestProviderModule_ProvideCustomRaceLatencyRequestProviderFactory.create(latencyRequestProviderModuleParam));
      this.provideRaceLatencyProvider = b_2.b(DataProviderModule_ProvideRaceLatencyProviderFactory.create(dataProviderModuleParam, this.provideCustomRaceTransportProvider, this.provideCustomRaceLatencyRequestProvider));
      // rxScope is the only input that may be null. It goes through c_2.b, while every other input
      // uses c_2.a.
      this.rxScopeProvider = c_2.b(rxScopeParam);
      this.pluginsProvider = c_2.a(pluginsParam);
      this.bindDomainLatencyModeMapperProvider = b_2.b(DomainLatencyModeMapper_Factory.create());
      this.bindLatencyModeMapperProvider = b_2.b(LatencyModeMapper_Factory.create());
      // Takes all four latency providers (At, Rpc, Gaia Rpc, Race) plus deviceConfig and the two
      // latency mode mappers.
      this.bindAtLatencyApiProvider = b_2.b(DataSourceModule_BindAtLatencyApiFactory.create(dataSourceModuleParam, this.deviceConfigProvider, this.provideAtLatencyProvider, this.provideRpcLatencyProvider, this.provideRpcGaiaLatencyProvider, this.provideRaceLatencyProvider, this.bindDomainLatencyModeMapperProvider, this.bindLatencyModeMapperProvider));
      // rxScopeProvider and pluginsProvider are read only here, so the latency facade is the sole
      // consumer of rxScope and plugins.
      this.provideLatencyApiFacadeProvider = b_2.b(ThirdPartyApiModule_ProvideLatencyApiFacadeFactory.create(thirdPartyApiModuleParam, this.bindAtLatencyApiProvider, this.schedulerProvider, this.rxScopeProvider, this.pluginsProvider, this.deviceConfigProvider));
      // The graph root. It must be assigned last because it reads the Dirac API, the Mimi API and
      // the latency facade.
      this.provideThirdPartyRepositoryProvider = b_2.b(ThirdPartyApiModule_ProvideThirdPartyRepositoryFactory.create(thirdPartyApiModuleParam, this.provideDiracApiProvider, this.provideMimiApiProvider, this.provideLatencyApiFacadeProvider));
    }

    /**
     * The cast is needed because h_2 fields carry no type parameter. It throws ClassCastException
     * if the repository binding yields anything other than a ThirdPartyApi.
     */
    @Override
    public ThirdPartyApi getThirdPartyApi() {
      return (ThirdPartyApi) provideThirdPartyRepositoryProvider.get();
    }
  }
}
