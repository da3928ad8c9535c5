package com.rentenia.sdk.android.api.sidetone.feature.di;

import Ur.b_2;
import Ur.c_2;
import Ur.h_2;

import a.a_2;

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

import vu.p_2;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSideToneComponent {
  private DaggerSideToneComponent() {
  }

  public static SideToneComponent.Builder builder() {
    return new Builder();
  }

  // scheduler, plugins and transportComponent reject null when set, throwing NullPointerException.
  // feature and rxScope accept null and stay null if never set.
  public static final class Builder implements SideToneComponent.Builder {
    private Feature feature;

    private SchedulerProvider scheduler;

    private CoroutineRxScope rxScope;

    private p_2 plugins;

    private TransportComponent transportComponent;

    private Builder() {
    }

    @Override
    public Builder feature(@Nullable Feature feature) {
      this.feature = feature;
      return this;
    }

    @Override
    public Builder scheduler(SchedulerProvider scheduler) {
      Objects.requireNonNull(scheduler);
      this.scheduler = scheduler;
      return this;
    }

    @Override
    public Builder rxScope(@Nullable CoroutineRxScope rxScope) {
      this.rxScope = rxScope;
      return this;
    }

    @Override
    public Builder plugins(p_2 plugins) {
      Objects.requireNonNull(plugins);
      this.plugins = plugins;
      return this;
    }

    @Override
    public Builder transportComponent(TransportComponent transportComponent) {
      Objects.requireNonNull(transportComponent);
      this.transportComponent = transportComponent;
      return this;
    }

    @Override
    public SideToneComponent build() {
      // Only the three non-nullable dependencies go through this step. feature and rxScope go into
      // the component as given, possibly null.
      a_2.t(SchedulerProvider.class, scheduler);
      a_2.t(p_2.class, plugins);
      a_2.t(TransportComponent.class, transportComponent);
      // Every build() creates new module instances, so two components built from one builder share
      // none of their module objects.
      return new SideToneComponentImpl(new SideToneApiModule(), new com.rentenia.sdk.android.api.sidetone.feature.di.ApiModule(), new DataModule(), new DataProviderModule(), new com.rentenia.sdk.android.api.sidetone.feature.di.TransportModule(), feature, scheduler, rxScope, plugins, transportComponent);
    }
  }

  // Dependency graph for one side-tone API. Providers are wired once in the constructor, and
  // getSideTone() only reads the finished graph.
  public static final class SideToneComponentImpl implements SideToneComponent {
    private final SideToneComponentImpl sideToneComponentImpl = this;

    h_2 featureProvider;

    h_2 transportComponentProvider;

    h_2 provideByteArrayTransportProvider;

    h_2 provideSideToneGainRangeProvider;

    h_2 raceSideToneRequestProvider;

    h_2 bindRaceSideToneRequestProvider;

    h_2 raceSideTonePartnerRequestProvider;

    h_2 bindRaceSideTonePartnerRequestProvider;

    h_2 provideRaceSideToneDataProvider;

    h_2 provideRaceSideTonePartnerDataProvider;

    h_2 bindDomainStateMapperProvider;

    h_2 bindStateMapperProvider;

    h_2 raceSideToneDataSourceProvider;

    h_2 provideRaceSideToneProvider;

    h_2 provideRpcTransportProvider;

    h_2 bindRpcSideToneRequestProvider;

    h_2 provideRpcSideToneDataProvider;

    h_2 bindRpcSideToneInfoRequestProvider;

    h_2 provideRaceSideToneInfoDataProvider;

    h_2 rpcSideToneDataSourceProvider;

    h_2 provideRpcSideToneProvider;

    h_2 provideMockSideToneProvider;

    h_2 provideUnavailableSideToneProvider;

    h_2 provideSideToneApiProvider;

    h_2 schedulerProvider;

    h_2 pluginsProvider;

    h_2 rxScopeProvider;

    h_2 provideSideToneProvider;

    public SideToneComponentImpl(SideToneApiModule sideToneApiModuleParam,
        com.rentenia.sdk.android.api.sidetone.feature.di.ApiModule apiModuleParam,
        DataModule dataModuleParam, DataProviderModule dataProviderModuleParam,
        com.rentenia.sdk.android.api.sidetone.feature.di.TransportModule transportModuleParam,
        Feature feature, SchedulerProvider schedulerParam, CoroutineRxScope rxScopeParam,
        p_2 pluginsParam, TransportComponent transportComponentParam) {
      // initialize must run before initialize2. The latter passes provideSideToneApiProvider,
      // schedulerProvider and featureProvider, and Java hands over each field's current reference,
      // which is null until initialize assigns it.
      initialize(sideToneApiModuleParam, apiModuleParam, dataModuleParam, dataProviderModuleParam, transportModuleParam, feature, schedulerParam, rxScopeParam, pluginsParam, transportComponentParam);
      initialize2(sideToneApiModuleParam, apiModuleParam, dataModuleParam, dataProviderModuleParam, transportModuleParam, feature, schedulerParam, rxScopeParam, pluginsParam, transportComponentParam);
    }

    /**
     * Within this method the assignment order is a dependency order. Each field is read by a later
     * create() call, which keeps whatever reference the field held at that moment, so reordering
     * can leave a null captured.
     */
    private void initialize(final SideToneApiModule sideToneApiModuleParam,
        final com.rentenia.sdk.android.api.sidetone.feature.di.ApiModule apiModuleParam,
        final DataModule dataModuleParam, final DataProviderModule dataProviderModuleParam,
        final com.rentenia.sdk.android.api.sidetone.feature.di.TransportModule transportModuleParam,
        final Feature feature, final SchedulerProvider schedulerParam,
        final CoroutineRxScope rxScopeParam, final p_2 pluginsParam,
        final TransportComponent transportComponentParam) {
      // feature, which may be null, goes through c_2.b. transportComponent, checked non-null in
      // the builder, goes through c_2.a. rxScope in initialize2 follows the feature pattern.
      this.featureProvider = c_2.b(feature);
      this.transportComponentProvider = c_2.a(transportComponentParam);
      // Both transports, the byte-array one here and the protobuf one further down, are built from
      // the same featureProvider and transportComponentProvider.
      this.provideByteArrayTransportProvider = b_2.b(com.rentenia.sdk.android.api.sidetone.feature.di.TransportModule_ProvideByteArrayTransportFactory.create(transportModuleParam, featureProvider, transportComponentProvider));
      // One gain-range provider feeds both RACE request providers below.
      this.provideSideToneGainRangeProvider = b_2.b(DataModule_ProvideSideToneGainRangeFactory.create(dataModuleParam));
      // The unwrapped factory is kept in its own field and then passed through b_2.b. Downstream
      // consumers receive the wrapped bind field, never the raw one.
      this.raceSideToneRequestProvider = RaceSideToneRequestProvider_Factory.create(provideSideToneGainRangeProvider);
      this.bindRaceSideToneRequestProvider = b_2.b(raceSideToneRequestProvider);
      this.provideRaceSideToneDataProvider = b_2.b(DataProviderModule_ProvideRaceSideToneDataProviderFactory.create(dataProviderModuleParam, provideByteArrayTransportProvider, bindRaceSideToneRequestProvider));
      this.raceSideTonePartnerRequestProvider = RaceSideTonePartnerRequestProvider_Factory.create(provideSideToneGainRangeProvider);
      this.bindRaceSideTonePartnerRequestProvider = b_2.b(raceSideTonePartnerRequestProvider);
      this.provideRaceSideTonePartnerDataProvider = b_2.b(DataProviderModule_ProvideRaceSideTonePartnerDataProviderFactory.create(dataProviderModuleParam, provideByteArrayTransportProvider, bindRaceSideTonePartnerRequestProvider));
      // These two mappers are shared by the RACE and RPC data sources.
      this.bindDomainStateMapperProvider = b_2.b(DomainStateMapper_Factory.create());
      this.bindStateMapperProvider = b_2.b(StateMapper_Factory.create());
      this.raceSideToneDataSourceProvider = RaceSideToneDataSource_Factory.create(provideRaceSideToneDataProvider, provideRaceSideTonePartnerDataProvider, bindDomainStateMapperProvider, bindStateMapperProvider);
      this.provideRaceSideToneProvider = b_2.b(raceSideToneDataSourceProvider);
      this.provideRpcTransportProvider = b_2.b(com.rentenia.sdk.android.api.sidetone.feature.di.TransportModule_ProvideRpcTransportFactory.create(transportModuleParam, featureProvider, transportComponentProvider));
      this.bindRpcSideToneRequestProvider = b_2.b(RpcSideToneRequestProvider_Factory.create());
      this.provideRpcSideToneDataProvider = b_2.b(DataProviderModule_ProvideRpcSideToneDataProviderFactory.create(dataProviderModuleParam, provideRpcTransportProvider, bindRpcSideToneRequestProvider));
      this.bindRpcSideToneInfoRequestProvider = b_2.b(RpcSideToneInfoRequestProvider_Factory.create());
      // Despite its RACE name, this provider is built on provideRpcTransportProvider with the RPC
      // info request provider, and only the RPC data source consumes it.
      this.provideRaceSideToneInfoDataProvider = b_2.b(DataProviderModule_ProvideRaceSideToneInfoDataProviderFactory.create(dataProviderModuleParam, provideRpcTransportProvider, bindRpcSideToneInfoRequestProvider));
      // RpcSideToneGainConverter_Factory.create() is passed inline and gets no field, unlike the
      // other dependencies.
      this.rpcSideToneDataSourceProvider = RpcSideToneDataSource_Factory.create(provideRpcSideToneDataProvider, provideRaceSideToneInfoDataProvider, bindDomainStateMapperProvider, bindStateMapperProvider, RpcSideToneGainConverter_Factory.create());
      this.provideRpcSideToneProvider = b_2.b(rpcSideToneDataSourceProvider);
      this.provideMockSideToneProvider = b_2.b(SideToneMockDataSource_Factory.create());
      this.provideUnavailableSideToneProvider = b_2.b(UnavailableSideToneDataSource_Factory.create());
      // featureProvider reaches the API factory as well as both transports, so the same
      // possibly-null Feature is seen at every level.
      this.provideSideToneApiProvider = b_2.b(ApiModule_ProvideSideToneApiFactory.create(apiModuleParam, featureProvider, provideRaceSideToneProvider, provideRpcSideToneProvider, provideMockSideToneProvider, provideUnavailableSideToneProvider));
      this.schedulerProvider = c_2.a(schedulerParam);
    }

    private void initialize2(final SideToneApiModule sideToneApiModuleParam,
        final com.rentenia.sdk.android.api.sidetone.feature.di.ApiModule apiModuleParam,
        final DataModule dataModuleParam, final DataProviderModule dataProviderModuleParam,
        final com.rentenia.sdk.android.api.sidetone.feature.di.TransportModule transportModuleParam,
        final Feature feature, final SchedulerProvider schedulerParam,
        final CoroutineRxScope rxScopeParam, final p_2 pluginsParam,
        final TransportComponent transportComponentParam) {
      this.pluginsProvider = c_2.a(pluginsParam);
      this.rxScopeProvider = c_2.b(rxScopeParam);
      this.provideSideToneProvider = b_2.b(SideToneApiModule_ProvideSideToneFactory.create(sideToneApiModuleParam, provideSideToneApiProvider, schedulerProvider, pluginsProvider, rxScopeProvider, featureProvider));
    }

    @Override
    public SideToneApi getSideTone() {
      // The provider is untyped, so a wrong binding would surface at this cast as a
      // ClassCastException.
      return (SideToneApi) provideSideToneProvider.get();
    }
  }
}
