/*
 * Assembles the object graph behind the third-party API from five caller-supplied inputs. A
 * Builder collects the device config, the scheduler provider, the transport component, the plugin
 * Observable and an optional rx scope, checks the required four, and hands them with fresh module
 * instances to ThirdPartyComponentImpl. Its constructor runs three initialize steps that wire
 * Supplier fields in dependency order. Transports and data providers feed use cases, use cases and
 * mappers feed the Dirac, Mimi and latency API bindings, and those three feed one repository.
 * getThirdPartyApi reads that repository Supplier and returns it as a ThirdPartyApi.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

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

import dagger.internal.Preconditions;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

/**
 * Holds no state of its own; the only way in is builder(), and every graph it produces lives in a
 * ThirdPartyComponentImpl.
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
  // Private so the class is never instantiated; callers go through builder() instead.
  private DaggerThirdPartyComponent() {
  }

  // Returns a new, empty Builder on each call, so two builders never share collected inputs.
  public static ThirdPartyComponent.Builder builder() {
    return new Builder();
  }

  // Collects component inputs in mutable fields, and each setter returns this so calls can be
  // chained. Calling a setter twice keeps the last value. The check that all required inputs are
  // present waits until build().
  public static final class Builder implements ThirdPartyComponent.Builder {
    /**
     * An unset field stays null, and build() treats null as not provided for every field except
     * rxScope.
     */
    private DeviceConfig deviceConfig;

    private SchedulerProvider scheduler;

    private TransportComponent transportComponent;

    private Observable plugins;

    private CoroutineRxScope rxScope;

    private Builder() {
    }

    @Override
    public Builder deviceConfig(DeviceConfig deviceConfig) {
      // Rejects null with a NullPointerException at once, so a null argument fails here rather
      // than later as a missing requirement in build().
      Objects.requireNonNull(deviceConfig);
      this.deviceConfig = deviceConfig;
      return this;
    }

    @Override
    public Builder scheduler(SchedulerProvider scheduler) {
      // Same null check as deviceConfig(), folded into the assignment.
      this.scheduler = Objects.requireNonNull(scheduler);
      return this;
    }

    @Override
    public Builder transportComponent(TransportComponent transportComponent) {
      this.transportComponent = Objects.requireNonNull(transportComponent);
      return this;
    }

    /**
     * The plugins stream is taken as a raw Observable, so its element type is not checked here; it
     * is later passed unchanged to the latency facade factory.
     */
    @Override
    public Builder plugins(Observable plugins) {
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

    @Override
    public ThirdPartyComponent build() {
      // The checks run in this order and the first unset input throws an IllegalStateException
      // naming its class. With scheduler and plugins both missing, the failure names
      // SchedulerProvider, not Observable. rxScope is never checked, which is why it can reach the
      // component as null.
      Preconditions.checkBuilderRequirement(deviceConfig, DeviceConfig.class);
      Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
      Preconditions.checkBuilderRequirement(plugins, Observable.class);
      // Each build() creates new module instances and a new ThirdPartyComponentImpl, so separate
      // builds share no modules or Suppliers; only caller-supplied inputs can be common to them.
      // The argument order must match the constructor's parameter list, where rxScope comes before
      // plugins even though the builder declares them the other way round.
      return new ThirdPartyComponentImpl(new ThirdPartyApiModule(), new DataSourceModule(), new TransportModule(), new DataProviderModule(), new UseCaseModule(), new LatencyRequestProviderModule(), deviceConfig, scheduler, transportComponent, rxScope, plugins);
    }
  }

  // Owns one Supplier field per binding. The fields are package-private and are assigned only
  // during construction, so they are still null if read before the constructor returns.
  public static final class ThirdPartyComponentImpl implements ThirdPartyComponent {
    private final ThirdPartyComponentImpl thirdPartyComponentImpl = this;

    /**
     * The Supplier fields are raw types, so the cast that recovers a concrete type happens at the
     * point of use, as in getThirdPartyApi().
     */
    Supplier deviceConfigProvider;

    Supplier transportComponentProvider;

    Supplier schedulerProvider;

    Supplier provideThirdPartyDataComponentProvider;

    Supplier provideByteArrayTransportProvider;

    Supplier provideAtTransportProvider;

    Supplier provideAtLatencyRequestProvider;

    Supplier provideAtLatencyProvider;

    Supplier provideRpcTransportProvider;

    Supplier provideNewRpcTransportProvider;

    Supplier provideGaiaRpcTransportProvider;

    Supplier provideRpcLatencyRequestProvider;

    Supplier provideRpcLatencyProvider;

    Supplier provideRpcGaiaLatencyProvider;

    Supplier provideCustomRaceTransportProvider;

    Supplier provideCustomRaceLatencyRequestProvider;

    Supplier provideRaceLatencyProvider;

    Supplier rxScopeProvider;

    Supplier pluginsProvider;

    Supplier bindUnavailableDiracApiProvider;

    Supplier provideAtDiracProvider;

    Supplier provideAtDiracGetStateUseCaseProvider;

    Supplier provideAtDiracSetStateUseCaseProvider;

    Supplier bindDomainStateMapperProvider;

    Supplier bindStateMapperProvider;

    Supplier bindAtDiracApiProvider;

    Supplier provideDiracApiProvider;

    Supplier bindUnavailableMimiApiProvider;

    Supplier bindMockMimiApiProvider;

    Supplier provideByteArrayMimiProvider;

    Supplier provideAtMimiDeleteProfileUseCaseProvider;

    Supplier provideAtMimiGetIntensityUseCaseProvider;

    Supplier provideAtMimiGetStateUseCaseProvider;

    Supplier provideAtMimiGetUserIdUseCaseProvider;

    Supplier provideAtMimiGetVersionUseCaseProvider;

    Supplier provideAtMimiSetIntensityUseCaseProvider;

    Supplier provideAtMimiSetPresetUseCaseProvider;

    Supplier provideAtMimiSetStateUseCaseProvider;

    Supplier provideAtMimiSetUserIdUseCaseProvider;

    Supplier bindDomainMimiPresetMapperProvider;

    Supplier bindAtMimiApiProvider;

    Supplier provideRaceMimiSetPartnerUserIdUseCaseProvider;

    Supplier provideRaceMimiPartnerSetStateUseCaseProvider;

    Supplier provideRaceMimiSetPartnerIntensityUseCaseProvider;

    Supplier provideRaceMimiSetPartnerPresetUseCaseProvider;

    Supplier provideRaceMimiDeletePartnerProfileUseCaseProvider;

    Supplier bindRaceMimiApiProvider;

    Supplier provideRpcMimiProvider;

    Supplier provideRpcMimiDeleteProfileUseCaseProvider;

    Supplier provideRpcMimiGetIntensityUseCaseProvider;

    Supplier provideRpcMimiGetStateUseCaseProvider;

    Supplier provideRpcMimiGetUserIdUseCaseProvider;

    Supplier provideRpcMimiGetVersionUseCaseProvider;

    Supplier provideRpcMimiSetIntensityUseCaseProvider;

    Supplier provideRpcMimiSetPresetUseCaseProvider;

    Supplier provideRpcMimiSetStateUseCaseProvider;

    Supplier provideRpcMimiSetUserIdUseCaseProvider;

    Supplier bindRpcMimiApiProvider;

    Supplier provideMimiApiProvider;

    Supplier bindDomainLatencyModeMapperProvider;

    Supplier bindLatencyModeMapperProvider;

    Supplier bindAtLatencyApiProvider;

    Supplier provideLatencyApiFacadeProvider;

    Supplier provideThirdPartyRepositoryProvider;

    /**
     * Takes the modules first and the caller inputs after them. The modules are used only while
     * wiring and are not stored in fields of this class.
     */
    public ThirdPartyComponentImpl(ThirdPartyApiModule thirdPartyApiModuleParam,
        DataSourceModule dataSourceModuleParam, TransportModule transportModuleParam,
        DataProviderModule dataProviderModuleParam, UseCaseModule useCaseModuleParam,
        LatencyRequestProviderModule latencyRequestProviderModuleParam,
        DeviceConfig deviceConfigParam, SchedulerProvider schedulerParam,
        TransportComponent transportComponentParam, CoroutineRxScope rxScopeParam, Observable pluginsParam) {
      // The three steps must run in this order. initialize2 reads the byte-array transport,
      // byte-array Mimi provider and mapper Suppliers set by initialize. initialize3 reads the
      // new-RPC transport, At latency and Mimi API Suppliers set by initialize2. Swapped, those
      // reads would pass null into the factories.
      initialize(thirdPartyApiModuleParam, dataSourceModuleParam, transportModuleParam, dataProviderModuleParam, useCaseModuleParam, latencyRequestProviderModuleParam, deviceConfigParam, schedulerParam, transportComponentParam, rxScopeParam, pluginsParam);
      initialize2(thirdPartyApiModuleParam, dataSourceModuleParam, transportModuleParam, dataProviderModuleParam, useCaseModuleParam, latencyRequestProviderModuleParam, deviceConfigParam, schedulerParam, transportComponentParam, rxScopeParam, pluginsParam);
      initialize3(thirdPartyApiModuleParam, dataSourceModuleParam, transportModuleParam, dataProviderModuleParam, useCaseModuleParam, latencyRequestProviderModuleParam, deviceConfigParam, schedulerParam, transportComponentParam, rxScopeParam, pluginsParam);

    }

    /**
     * Wires the inputs, the whole Dirac chain and the first six At Mimi use cases. Each line may
     * read only fields assigned above it, because a field passed before it is assigned is still
     * null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ThirdPartyApiModule thirdPartyApiModuleParam,
        final DataSourceModule dataSourceModuleParam, final TransportModule transportModuleParam,
        final DataProviderModule dataProviderModuleParam, final UseCaseModule useCaseModuleParam,
        final LatencyRequestProviderModule latencyRequestProviderModuleParam,
        final DeviceConfig deviceConfigParam, final SchedulerProvider schedulerParam,
        final TransportComponent transportComponentParam, final CoroutineRxScope rxScopeParam,
        final Observable pluginsParam) {
      // InstanceFactory.create is used for the inputs that build() already confirmed non-null,
      // while rxScope gets createNullable in initialize3.
      this.deviceConfigProvider = InstanceFactory.create(deviceConfigParam);
      // The unavailable Dirac binding needs only the data-source module, with no transport or
      // device config.
      this.bindUnavailableDiracApiProvider = DoubleCheck.provider(DataSourceModule_BindUnavailableDiracApiFactory.create(dataSourceModuleParam));
      this.transportComponentProvider = InstanceFactory.create(transportComponentParam);
      // The byte-array transport combines the transport component with the device config. Both At
      // Dirac use cases and every At and Race Mimi use case share this one Supplier.
      this.provideByteArrayTransportProvider = DoubleCheck.provider(TransportModule_ProvideByteArrayTransportFactory.create(transportModuleParam, this.transportComponentProvider, this.deviceConfigProvider));
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // The data component depends on the scheduler and the device config, and the At Dirac,
      // byte-array Mimi and RPC Mimi providers are all drawn from it.
      this.provideThirdPartyDataComponentProvider = DoubleCheck.provider(DataProviderModule_ProvideThirdPartyDataComponentFactory.create(dataProviderModuleParam, this.schedulerProvider, this.deviceConfigProvider));
      this.provideAtDiracProvider = DoubleCheck.provider(DataProviderModule_ProvideAtDiracProviderFactory.create(dataProviderModuleParam, this.provideThirdPartyDataComponentProvider));
      // The get-state and set-state use cases receive the same transport and Dirac data provider
      // Suppliers, so both work through one shared pair.
      this.provideAtDiracGetStateUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideAtDiracGetStateUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideAtDiracProvider));
      this.provideAtDiracSetStateUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideAtDiracSetStateUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideAtDiracProvider));
      // Mappers are created with no arguments. These two state mappers are reused by the At Dirac
      // API and by the At, Race and RPC Mimi APIs.
      this.bindDomainStateMapperProvider = DoubleCheck.provider(DomainStateMapper_Factory.create());
      this.bindStateMapperProvider = DoubleCheck.provider(StateMapper_Factory.create());
      this.bindAtDiracApiProvider = DoubleCheck.provider(DataSourceModule_BindAtDiracApiFactory.create(dataSourceModuleParam, this.provideAtDiracGetStateUseCaseProvider, this.provideAtDiracSetStateUseCaseProvider, this.bindDomainStateMapperProvider, this.bindStateMapperProvider));
      // Receives the device config together with both Dirac candidates, the unavailable one and
      // the At-backed one; any choice between them is made inside that module method, not here.
      this.provideDiracApiProvider = DoubleCheck.provider(ThirdPartyApiModule_ProvideDiracApiFactory.create(thirdPartyApiModuleParam, this.deviceConfigProvider, this.bindUnavailableDiracApiProvider, this.bindAtDiracApiProvider));
      // Like the unavailable Dirac binding, the unavailable and mock Mimi bindings need only the
      // data-source module.
      this.bindUnavailableMimiApiProvider = DoubleCheck.provider(DataSourceModule_BindUnavailableMimiApiFactory.create(dataSourceModuleParam));
      this.bindMockMimiApiProvider = DoubleCheck.provider(DataSourceModule_BindMockMimiApiFactory.create(dataSourceModuleParam));
      this.provideByteArrayMimiProvider = DoubleCheck.provider(DataProviderModule_ProvideByteArrayMimiProviderFactory.create(dataProviderModuleParam, this.provideThirdPartyDataComponentProvider));
      // The nine At Mimi use cases are split across this method and initialize2, and all of them
      // take the byte-array transport and the byte-array Mimi provider in the same argument order.
      this.provideAtMimiDeleteProfileUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideAtMimiDeleteProfileUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideAtMimiGetIntensityUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideAtMimiGetIntensityUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideAtMimiGetStateUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideAtMimiGetStateUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideAtMimiGetUserIdUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideAtMimiGetUserIdUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideAtMimiGetVersionUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideAtMimiGetVersionUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideAtMimiSetIntensityUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideAtMimiSetIntensityUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
    }

    /**
     * Finishes the At Mimi use cases and builds the At, Race and RPC Mimi APIs and the Mimi
     * selector. It then starts the latency chain with the At and new-RPC transports.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ThirdPartyApiModule thirdPartyApiModuleParam,
        final DataSourceModule dataSourceModuleParam, final TransportModule transportModuleParam,
        final DataProviderModule dataProviderModuleParam, final UseCaseModule useCaseModuleParam,
        final LatencyRequestProviderModule latencyRequestProviderModuleParam,
        final DeviceConfig deviceConfigParam, final SchedulerProvider schedulerParam,
        final TransportComponent transportComponentParam, final CoroutineRxScope rxScopeParam,
        final Observable pluginsParam) {
      this.provideAtMimiSetPresetUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideAtMimiSetPresetUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideAtMimiSetStateUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideAtMimiSetStateUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideAtMimiSetUserIdUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideAtMimiSetUserIdUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.bindDomainMimiPresetMapperProvider = DoubleCheck.provider(DomainMimiPresetMapper_Factory.create());
      // Takes the nine At use cases, then the domain and plain state mappers, then the preset
      // mapper. Keep this parameter order exactly: every argument is a raw Supplier, so a swap
      // would still compile.
      this.bindAtMimiApiProvider = DoubleCheck.provider(DataSourceModule_BindAtMimiApiFactory.create(dataSourceModuleParam, this.provideAtMimiDeleteProfileUseCaseProvider, this.provideAtMimiGetIntensityUseCaseProvider, this.provideAtMimiGetStateUseCaseProvider, this.provideAtMimiGetUserIdUseCaseProvider, this.provideAtMimiGetVersionUseCaseProvider, this.provideAtMimiSetIntensityUseCaseProvider, this.provideAtMimiSetPresetUseCaseProvider, this.provideAtMimiSetStateUseCaseProvider, this.provideAtMimiSetUserIdUseCaseProvider, this.bindDomainStateMapperProvider, this.bindStateMapperProvider, this.bindDomainMimiPresetMapperProvider));
      // The five partner use cases for Race run over the same byte-array transport and Mimi
      // provider as the At use cases.
      this.provideRaceMimiSetPartnerUserIdUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRaceMimiSetPartnerUserIdUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideRaceMimiPartnerSetStateUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRaceMimiPartnerSetStateUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideRaceMimiSetPartnerIntensityUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRaceMimiSetPartnerIntensityUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideRaceMimiSetPartnerPresetUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRaceMimiSetPartnerPresetUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      this.provideRaceMimiDeletePartnerProfileUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRaceMimiDeletePartnerProfileUseCaseFactory.create(useCaseModuleParam, this.provideByteArrayTransportProvider, this.provideByteArrayMimiProvider));
      // Repeats the At API's twelve arguments in the same order and appends the five partner use
      // cases, for seventeen Suppliers in all. The At use case Suppliers are the same objects
      // passed to bindAtMimiApiProvider, not new ones.
      this.bindRaceMimiApiProvider = DoubleCheck.provider(DataSourceModule_BindRaceMimiApiFactory.create(dataSourceModuleParam, this.provideAtMimiDeleteProfileUseCaseProvider, this.provideAtMimiGetIntensityUseCaseProvider, this.provideAtMimiGetStateUseCaseProvider, this.provideAtMimiGetUserIdUseCaseProvider, this.provideAtMimiGetVersionUseCaseProvider, this.provideAtMimiSetIntensityUseCaseProvider, this.provideAtMimiSetPresetUseCaseProvider, this.provideAtMimiSetStateUseCaseProvider, this.provideAtMimiSetUserIdUseCaseProvider, this.bindDomainStateMapperProvider, this.bindStateMapperProvider, this.bindDomainMimiPresetMapperProvider, this.provideRaceMimiSetPartnerUserIdUseCaseProvider, this.provideRaceMimiPartnerSetStateUseCaseProvider, this.provideRaceMimiSetPartnerIntensityUseCaseProvider, this.provideRaceMimiSetPartnerPresetUseCaseProvider, this.provideRaceMimiDeletePartnerProfileUseCaseProvider));
      // Like the byte-array transport, the RPC transport takes both the transport component and
      // the device config. The At, new-RPC, Gaia and custom Race transports below take only the
      // transport component.
      this.provideRpcTransportProvider = DoubleCheck.provider(TransportModule_ProvideRpcTransportFactory.create(transportModuleParam, this.transportComponentProvider, this.deviceConfigProvider));
      this.provideRpcMimiProvider = DoubleCheck.provider(DataProviderModule_ProvideRpcMimiProviderFactory.create(dataProviderModuleParam, this.provideThirdPartyDataComponentProvider));
      // The RPC Mimi use cases mirror the nine At ones but run over the RPC transport and the RPC
      // Mimi provider.
      this.provideRpcMimiDeleteProfileUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRpcMimiDeleteProfileUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      this.provideRpcMimiGetIntensityUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRpcMimiGetIntensityUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      this.provideRpcMimiGetStateUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRpcMimiGetStateUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      this.provideRpcMimiGetUserIdUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRpcMimiGetUserIdUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      this.provideRpcMimiGetVersionUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRpcMimiGetVersionUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      this.provideRpcMimiSetIntensityUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRpcMimiSetIntensityUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      this.provideRpcMimiSetPresetUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRpcMimiSetPresetUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      this.provideRpcMimiSetStateUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRpcMimiSetStateUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      this.provideRpcMimiSetUserIdUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRpcMimiSetUserIdUseCaseFactory.create(useCaseModuleParam, this.provideRpcTransportProvider, this.provideRpcMimiProvider));
      // Same twelve-argument shape as the At Mimi API, with RPC use cases in place of the At ones
      // and the same three shared mappers.
      this.bindRpcMimiApiProvider = DoubleCheck.provider(DataSourceModule_BindRpcMimiApiFactory.create(dataSourceModuleParam, this.provideRpcMimiDeleteProfileUseCaseProvider, this.provideRpcMimiGetIntensityUseCaseProvider, this.provideRpcMimiGetStateUseCaseProvider, this.provideRpcMimiGetUserIdUseCaseProvider, this.provideRpcMimiGetVersionUseCaseProvider, this.provideRpcMimiSetIntensityUseCaseProvider, this.provideRpcMimiSetPresetUseCaseProvider, this.provideRpcMimiSetStateUseCaseProvider, this.provideRpcMimiSetUserIdUseCaseProvider, this.bindDomainStateMapperProvider, this.bindStateMapperProvider, this.bindDomainMimiPresetMapperProvider));
      // Receives the device config and five Mimi candidates in the order unavailable, mock, At,
      // Race, RPC; which one is returned is decided inside that module method.
      this.provideMimiApiProvider = DoubleCheck.provider(ThirdPartyApiModule_ProvideMimiApiFactory.create(thirdPartyApiModuleParam, this.deviceConfigProvider, this.bindUnavailableMimiApiProvider, this.bindMockMimiApiProvider, this.bindAtMimiApiProvider, this.bindRaceMimiApiProvider, this.bindRpcMimiApiProvider));
      // The At latency path pairs this transport with an At request provider that is built from
      // the latency-request module alone.
      this.provideAtTransportProvider = DoubleCheck.provider(TransportModule_ProvideAtTransportFactory.create(transportModuleParam, this.transportComponentProvider));
      this.provideAtLatencyRequestProvider = DoubleCheck.provider(LatencyRequestProviderModule_ProvideAtLatencyRequestProviderFactory.create(latencyRequestProviderModuleParam));
      this.provideAtLatencyProvider = DoubleCheck.provider(DataProviderModule_ProvideAtLatencyProviderFactory.create(dataProviderModuleParam, this.provideAtTransportProvider, this.provideAtLatencyRequestProvider));
      // The RPC latency provider in initialize3 uses this new-RPC transport, not
      // provideRpcTransportProvider from above.
      this.provideNewRpcTransportProvider = DoubleCheck.provider(TransportModule_ProvideNewRpcTransportFactory.create(transportModuleParam, this.transportComponentProvider));
    }

    /**
     * Completes the RPC, Gaia and Race latency providers and wraps the optional rx scope and the
     * plugins stream. It then builds the latency API, its facade and the repository at the root of
     * the graph.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final ThirdPartyApiModule thirdPartyApiModuleParam,
        final DataSourceModule dataSourceModuleParam, final TransportModule transportModuleParam,
        final DataProviderModule dataProviderModuleParam, final UseCaseModule useCaseModuleParam,
        final LatencyRequestProviderModule latencyRequestProviderModuleParam,
        final DeviceConfig deviceConfigParam, final SchedulerProvider schedulerParam,
        final TransportComponent transportComponentParam, final CoroutineRxScope rxScopeParam,
        final Observable pluginsParam) {
      // One RPC request provider Supplier serves both the RPC and the Gaia latency providers
      // below.
      this.provideRpcLatencyRequestProvider = DoubleCheck.provider(LatencyRequestProviderModule_ProvideRpcLatencyRequestProviderFactory.create(latencyRequestProviderModuleParam));
      this.provideRpcLatencyProvider = DoubleCheck.provider(DataProviderModule_ProvideRpcLatencyProviderFactory.create(dataProviderModuleParam, this.provideNewRpcTransportProvider, this.provideRpcLatencyRequestProvider));
      this.provideGaiaRpcTransportProvider = DoubleCheck.provider(TransportModule_ProvideGaiaRpcTransportFactory.create(transportModuleParam, this.transportComponentProvider));
      this.provideRpcGaiaLatencyProvider = DoubleCheck.provider(DataProviderModule_ProvideRpcGaiaLatencyProviderFactory.create(dataProviderModuleParam, this.provideGaiaRpcTransportProvider, this.provideRpcLatencyRequestProvider));
      this.provideCustomRaceTransportProvider = DoubleCheck.provider(TransportModule_ProvideCustomRaceTransportFactory.create(transportModuleParam, this.transportComponentProvider));
      this.provideCustomRaceLatencyRequestProvider = DoubleCheck.provider(LatencyRequestProviderModule_ProvideCustomRaceLatencyRequestProviderFactory.create(latencyRequestProviderModuleParam));
      // The Race latency provider is the only one with its own custom request provider; the other
      // three pair a transport with either the At or the RPC request provider.
      this.provideRaceLatencyProvider = DoubleCheck.provider(DataProviderModule_ProvideRaceLatencyProviderFactory.create(dataProviderModuleParam, this.provideCustomRaceTransportProvider, this.provideCustomRaceLatencyRequestProvider));
      // createNullable is used because build() never checks rxScope, so the value here may be null
      // when the setter was not called.
      this.rxScopeProvider = InstanceFactory.createNullable(rxScopeParam);
      // plugins was checked in build(), so the plain create is used.
      this.pluginsProvider = InstanceFactory.create(pluginsParam);
      // Like the state mappers, the latency mode mappers take no dependencies.
      this.bindDomainLatencyModeMapperProvider = DoubleCheck.provider(DomainLatencyModeMapper_Factory.create());
      this.bindLatencyModeMapperProvider = DoubleCheck.provider(LatencyModeMapper_Factory.create());
      // Receives the device config, all four latency providers (At, RPC, Gaia and Race) and both
      // mode mappers; picking a provider is left to that module method.
      this.bindAtLatencyApiProvider = DoubleCheck.provider(DataSourceModule_BindAtLatencyApiFactory.create(dataSourceModuleParam, this.deviceConfigProvider, this.provideAtLatencyProvider, this.provideRpcLatencyProvider, this.provideRpcGaiaLatencyProvider, this.provideRaceLatencyProvider, this.bindDomainLatencyModeMapperProvider, this.bindLatencyModeMapperProvider));
      // Wraps the latency API with the scheduler, the possibly null rx scope, the plugin stream
      // and the device config. It is the only consumer of rxScopeProvider and pluginsProvider in
      // this class.
      this.provideLatencyApiFacadeProvider = DoubleCheck.provider(ThirdPartyApiModule_ProvideLatencyApiFacadeFactory.create(thirdPartyApiModuleParam, this.bindAtLatencyApiProvider, this.schedulerProvider, this.rxScopeProvider, this.pluginsProvider, this.deviceConfigProvider));
      // The repository is the root binding and takes only the three API Suppliers; every other
      // Supplier set in this class feeds into one of them.
      this.provideThirdPartyRepositoryProvider = DoubleCheck.provider(ThirdPartyApiModule_ProvideThirdPartyRepositoryFactory.create(thirdPartyApiModuleParam, this.provideDiracApiProvider, this.provideMimiApiProvider, this.provideLatencyApiFacadeProvider));
    }

    @Override
    public ThirdPartyApi getThirdPartyApi() {
      // Each call asks the repository Supplier again. The cast to ThirdPartyApi is not checked at
      // compile time, so a factory that returned another type would fail here with a
      // ClassCastException.
      return (ThirdPartyApi) provideThirdPartyRepositoryProvider.get();
    }
  }
}
