/*
 * Builds the side-tone dependency graph and exposes its single entry point, a SideToneApi. Callers
 * obtain a Builder, set the Feature, scheduler, rx scope, plugin stream and transport component,
 * then call build(), which checks the three required inputs and creates SideToneComponentImpl. The
 * implementation wires suppliers in dependency order: transports taken from the
 * TransportComponent, race and rpc request and data providers, the shared mappers, the four
 * data-source variants, the ApiModule selection among them, and finally the SideToneApi. Most
 * bindings are wrapped in DoubleCheck.provider, and a few raw factories are used only through such
 * a wrapper.
 */
package com.rentenia.sdk.android.api.sidetone.feature.di;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.SideToneApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.sidetone.data.di.DataModule;
import com.rentenia.sdk.android.api.sidetone.data.di.DataModule_ProvideSideToneGainRangeFactory;
import com.rentenia.sdk.android.api.sidetone.data.di.DataProviderModule;
import com.rentenia.sdk.android.api.sidetone.data.di.DataProviderModule_ProvideRaceSideToneDataProviderFactory;
import com.rentenia.sdk.android.api.sidetone.data.di.DataProviderModule_ProvideRaceSideToneInfoDataProviderFactory;
import com.rentenia.sdk.android.api.sidetone.data.di.DataProviderModule_ProvideRaceSideTonePartnerDataProviderFactory;
import com.rentenia.sdk.android.api.sidetone.data.di.DataProviderModule_ProvideRpcSideToneDataProviderFactory;
import com.rentenia.sdk.android.api.sidetone.data.race.RaceSideTonePartnerRequestProvider_Factory;
import com.rentenia.sdk.android.api.sidetone.data.race.RaceSideToneRequestProvider_Factory;
import com.rentenia.sdk.android.api.sidetone.data.rpc.RpcSideToneInfoRequestProvider_Factory;
import com.rentenia.sdk.android.api.sidetone.data.rpc.RpcSideToneRequestProvider_Factory;
import com.rentenia.sdk.android.api.sidetone.feature.domain.RaceSideToneDataSource_Factory;
import com.rentenia.sdk.android.api.sidetone.feature.domain.RpcSideToneDataSource_Factory;
import com.rentenia.sdk.android.api.sidetone.feature.domain.SideToneMockDataSource_Factory;
import com.rentenia.sdk.android.api.sidetone.feature.domain.UnavailableSideToneDataSource_Factory;
import com.rentenia.sdk.android.api.sidetone.feature.domain.converter.RpcSideToneGainConverter_Factory;
import com.rentenia.sdk.android.api.sidetone.feature.mapper.DomainStateMapper_Factory;
import com.rentenia.sdk.android.api.sidetone.feature.mapper.StateMapper_Factory;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSideToneComponent {
  private DaggerSideToneComponent() {
  }

  // Each call returns a fresh Builder with every field still unset.
  public static SideToneComponent.Builder builder() {
    return new Builder();
  }

  // Collects the component's external inputs; each setter returns this for chaining, and setters
  // may be called in any order before build().
  public static final class Builder implements SideToneComponent.Builder {
    private Feature feature;

    private SchedulerProvider scheduler;

    private CoroutineRxScope rxScope;

    private Observable plugins;

    private TransportComponent transportComponent;

    private Builder() {
    }

    @Override
    public Builder feature(@Nullable Feature feature) {
      // Null is accepted: the feature is optional and later enters the graph through a nullable
      // instance supplier.
      this.feature = feature;
      return this;
    }

    @Override
    public Builder scheduler(SchedulerProvider scheduler) {
      // Null is rejected here at once, and build() separately refuses a builder whose scheduler
      // was never set.
      Objects.requireNonNull(scheduler);
      this.scheduler = scheduler;
      return this;
    }

    @Override
    public Builder rxScope(@Nullable CoroutineRxScope rxScope) {
      // Null is accepted, like feature; initialize2 stores it through a nullable instance
      // supplier.
      this.rxScope = rxScope;
      return this;
    }

    @Override
    public Builder plugins(Observable plugins) {
      // Required input; null fails here, and an unset value fails in build().
      Objects.requireNonNull(plugins);
      this.plugins = plugins;
      return this;
    }

    @Override
    public Builder transportComponent(TransportComponent transportComponent) {
      // Required input; both transport factories read it to obtain their transports.
      Objects.requireNonNull(transportComponent);
      this.transportComponent = transportComponent;
      return this;
    }

    @Override
    public SideToneComponent build() {
      // Only scheduler, plugins and transportComponent are required, while feature and rxScope may
      // stay null; for example, calling build() after setting only scheduler and plugins fails on
      // the transportComponent check.
      Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(plugins, Observable.class);
      Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
      // The module objects are created anew on each build() call, so two components built this way
      // do not share module instances.
      return new SideToneComponentImpl(new SideToneApiModule(), new com.rentenia.sdk.android.api.sidetone.feature.di.ApiModule(), new DataModule(), new DataProviderModule(), new com.rentenia.sdk.android.api.sidetone.feature.di.TransportModule(), feature, scheduler, rxScope, plugins, transportComponent);
    }
  }

  // Holds one supplier per binding; the fields are assigned once during construction and read
  // through the chain that ends at getSideTone().
  public static final class SideToneComponentImpl implements SideToneComponent {
    private final SideToneComponentImpl sideToneComponentImpl = this;

    Supplier featureProvider;

    Supplier transportComponentProvider;

    Supplier provideByteArrayTransportProvider;

    Supplier provideSideToneGainRangeProvider;

    Supplier raceSideToneRequestProvider;

    Supplier bindRaceSideToneRequestProvider;

    Supplier raceSideTonePartnerRequestProvider;

    Supplier bindRaceSideTonePartnerRequestProvider;

    Supplier provideRaceSideToneDataProvider;

    Supplier provideRaceSideTonePartnerDataProvider;

    Supplier bindDomainStateMapperProvider;

    Supplier bindStateMapperProvider;

    Supplier raceSideToneDataSourceProvider;

    Supplier provideRaceSideToneProvider;

    Supplier provideRpcTransportProvider;

    Supplier bindRpcSideToneRequestProvider;

    Supplier provideRpcSideToneDataProvider;

    Supplier bindRpcSideToneInfoRequestProvider;

    Supplier provideRaceSideToneInfoDataProvider;

    Supplier rpcSideToneDataSourceProvider;

    Supplier provideRpcSideToneProvider;

    Supplier provideMockSideToneProvider;

    Supplier provideUnavailableSideToneProvider;

    Supplier provideSideToneApiProvider;

    Supplier schedulerProvider;

    Supplier pluginsProvider;

    Supplier rxScopeProvider;

    Supplier provideSideToneProvider;

    public SideToneComponentImpl(SideToneApiModule sideToneApiModuleParam,
        com.rentenia.sdk.android.api.sidetone.feature.di.ApiModule apiModuleParam,
        DataModule dataModuleParam, DataProviderModule dataProviderModuleParam,
        com.rentenia.sdk.android.api.sidetone.feature.di.TransportModule transportModuleParam,
        Feature feature, SchedulerProvider schedulerParam, CoroutineRxScope rxScopeParam,
        Observable pluginsParam, TransportComponent transportComponentParam) {
      // initialize must run before initialize2: the final SideTone supplier made there reads
      // provideSideToneApiProvider, schedulerProvider and featureProvider, which initialize
      // assigns, so swapping the calls would pass null suppliers into that factory.
      initialize(sideToneApiModuleParam, apiModuleParam, dataModuleParam, dataProviderModuleParam, transportModuleParam, feature, schedulerParam, rxScopeParam, pluginsParam, transportComponentParam);
      initialize2(sideToneApiModuleParam, apiModuleParam, dataModuleParam, dataProviderModuleParam, transportModuleParam, feature, schedulerParam, rxScopeParam, pluginsParam, transportComponentParam);
    }

    private void initialize(final SideToneApiModule sideToneApiModuleParam,
        final com.rentenia.sdk.android.api.sidetone.feature.di.ApiModule apiModuleParam,
        final DataModule dataModuleParam, final DataProviderModule dataProviderModuleParam,
        final com.rentenia.sdk.android.api.sidetone.feature.di.TransportModule transportModuleParam,
        final Feature feature, final SchedulerProvider schedulerParam,
        final CoroutineRxScope rxScopeParam, final Observable pluginsParam,
        final TransportComponent transportComponentParam) {
      // createNullable lets a component be built without a feature; both transport factories,
      // ApiModule and SideToneApiModule receive this possibly-null Feature.
      this.featureProvider = InstanceFactory.createNullable(feature);
      // Wraps the already-built TransportComponent so that factories can read it through the
      // Supplier interface.
      this.transportComponentProvider = InstanceFactory.create(transportComponentParam);
      // The byte-array transport is shared by the race main and partner data providers below, so
      // it must be assigned before them.
      this.provideByteArrayTransportProvider = DoubleCheck.provider(com.rentenia.sdk.android.api.sidetone.feature.di.TransportModule_ProvideByteArrayTransportFactory.create(transportModuleParam, featureProvider, transportComponentProvider));
      // One gain-range supplier feeds both race request providers.
      this.provideSideToneGainRangeProvider = DoubleCheck.provider(DataModule_ProvideSideToneGainRangeFactory.create(dataModuleParam));
      // This raw factory is not handed out directly; only its DoubleCheck wrapper on the next line
      // reaches consumers.
      this.raceSideToneRequestProvider = RaceSideToneRequestProvider_Factory.create(provideSideToneGainRangeProvider);
      this.bindRaceSideToneRequestProvider = DoubleCheck.provider(raceSideToneRequestProvider);
      this.provideRaceSideToneDataProvider = DoubleCheck.provider(DataProviderModule_ProvideRaceSideToneDataProviderFactory.create(dataProviderModuleParam, provideByteArrayTransportProvider, bindRaceSideToneRequestProvider));
      this.raceSideTonePartnerRequestProvider = RaceSideTonePartnerRequestProvider_Factory.create(provideSideToneGainRangeProvider);
      this.bindRaceSideTonePartnerRequestProvider = DoubleCheck.provider(raceSideTonePartnerRequestProvider);
      this.provideRaceSideTonePartnerDataProvider = DoubleCheck.provider(DataProviderModule_ProvideRaceSideTonePartnerDataProviderFactory.create(dataProviderModuleParam, provideByteArrayTransportProvider, bindRaceSideTonePartnerRequestProvider));
      // Both mappers are shared by the race and rpc data sources.
      this.bindDomainStateMapperProvider = DoubleCheck.provider(DomainStateMapper_Factory.create());
      this.bindStateMapperProvider = DoubleCheck.provider(StateMapper_Factory.create());
      // The race data source combines the main and partner race data providers with both mappers.
      this.raceSideToneDataSourceProvider = RaceSideToneDataSource_Factory.create(provideRaceSideToneDataProvider, provideRaceSideTonePartnerDataProvider, bindDomainStateMapperProvider, bindStateMapperProvider);
      this.provideRaceSideToneProvider = DoubleCheck.provider(raceSideToneDataSourceProvider);
      // The protobuf transport serves the rpc side, shared by both rpc-based data providers that
      // follow.
      this.provideRpcTransportProvider = DoubleCheck.provider(com.rentenia.sdk.android.api.sidetone.feature.di.TransportModule_ProvideRpcTransportFactory.create(transportModuleParam, featureProvider, transportComponentProvider));
      this.bindRpcSideToneRequestProvider = DoubleCheck.provider(RpcSideToneRequestProvider_Factory.create());
      this.provideRpcSideToneDataProvider = DoubleCheck.provider(DataProviderModule_ProvideRpcSideToneDataProviderFactory.create(dataProviderModuleParam, provideRpcTransportProvider, bindRpcSideToneRequestProvider));
      this.bindRpcSideToneInfoRequestProvider = DoubleCheck.provider(RpcSideToneInfoRequestProvider_Factory.create());
      // Built on the rpc transport with the rpc info request provider; it becomes the second data
      // provider of the rpc data source.
      this.provideRaceSideToneInfoDataProvider = DoubleCheck.provider(DataProviderModule_ProvideRaceSideToneInfoDataProviderFactory.create(dataProviderModuleParam, provideRpcTransportProvider, bindRpcSideToneInfoRequestProvider));
      // The rpc data source takes the same two mappers plus a gain converter, whose factory is
      // passed unwrapped.
      this.rpcSideToneDataSourceProvider = RpcSideToneDataSource_Factory.create(provideRpcSideToneDataProvider, provideRaceSideToneInfoDataProvider, bindDomainStateMapperProvider, bindStateMapperProvider, RpcSideToneGainConverter_Factory.create());
      this.provideRpcSideToneProvider = DoubleCheck.provider(rpcSideToneDataSourceProvider);
      this.provideMockSideToneProvider = DoubleCheck.provider(SideToneMockDataSource_Factory.create());
      this.provideUnavailableSideToneProvider = DoubleCheck.provider(UnavailableSideToneDataSource_Factory.create());
      // Receives the feature and all four data-source suppliers; that factory wraps the candidates
      // in Lazy, so building a variant is deferred until ApiModule asks for it.
      this.provideSideToneApiProvider = DoubleCheck.provider(ApiModule_ProvideSideToneApiFactory.create(apiModuleParam, featureProvider, provideRaceSideToneProvider, provideRpcSideToneProvider, provideMockSideToneProvider, provideUnavailableSideToneProvider));
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
    }

    /**
     * Second half of the wiring; it depends on provideSideToneApiProvider, schedulerProvider and
     * featureProvider set by initialize.
     */
    private void initialize2(final SideToneApiModule sideToneApiModuleParam,
        final com.rentenia.sdk.android.api.sidetone.feature.di.ApiModule apiModuleParam,
        final DataModule dataModuleParam, final DataProviderModule dataProviderModuleParam,
        final com.rentenia.sdk.android.api.sidetone.feature.di.TransportModule transportModuleParam,
        final Feature feature, final SchedulerProvider schedulerParam,
        final CoroutineRxScope rxScopeParam, final Observable pluginsParam,
        final TransportComponent transportComponentParam) {
      this.pluginsProvider = InstanceFactory.create(pluginsParam);
      // Nullable, like the feature; the rx scope may be absent when the SideToneApi is built.
      this.rxScopeProvider = InstanceFactory.createNullable(rxScopeParam);
      // Top of the graph: combines the chosen data source with the scheduler, plugin stream,
      // optional rx scope and feature.
      this.provideSideToneProvider = DoubleCheck.provider(SideToneApiModule_ProvideSideToneFactory.create(sideToneApiModuleParam, provideSideToneApiProvider, schedulerProvider, pluginsProvider, rxScopeProvider, featureProvider));
    }

    @Override
    public SideToneApi getSideTone() {
      // The cast is needed because the supplier field is raw; the field is always assigned by the
      // constructor before this can run.
      return (SideToneApi) provideSideToneProvider.get();
    }
  }
}
