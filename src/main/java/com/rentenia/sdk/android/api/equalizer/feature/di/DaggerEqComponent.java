/*
 * Assembles the equalizer object graph and hands out the EqApi at its root. Callers get a Builder
 * from builder(), pass the feature configs, plugin stream, scheduler, optional coroutine scope and
 * the vendor and transport components, then call build(), which checks the four required inputs
 * and constructs EqComponentImpl with fresh module objects. EqComponentImpl's initialize wires one
 * Supplier per binding, each built from the Suppliers it depends on, and getEq() reads the root
 * one. For each of the general EQ, auto-EQ and track-observation APIs, a module method receives
 * every candidate implementation together with the matching, possibly null, Feature.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import com.rentenia.sdk.android.api.equalizer.data.protocol.lorvevel.LorvevelPresetIndexMapper_Factory;
import com.rentenia.sdk.android.api.equalizer.data.protocol.at.AtAutoEqRequestProvider_Factory;
import com.rentenia.sdk.android.api.equalizer.data.protocol.at.AtObserveTrackRequestProvider_Factory;
import com.rentenia.sdk.android.api.equalizer.data.protocol.rpc.RpcEqRequestProvider_Factory;
import com.rentenia.sdk.android.api.equalizer.data.protocol.rpc.RpcObserveTrackRequestProvider_Factory;
import com.rentenia.sdk.android.api.equalizer.data.protocol.rpc.mapper.PlaybackStateMapper_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.converter.GainConverter_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.domain.mock.AutoEqApiMockDataSource_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.domain.mock.GeneralEqApiMockDataSource_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.domain.mock.ObserveTrackApiMockDataSource_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.domain.rpc.converter.RpcEqBandInfoConverter_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.domain.unavailable.AutoEqApiUnavailable_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.domain.unavailable.GeneralEqApiUnavailable_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.domain.unavailable.ObserveTrackApiUnavailable_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.mapper.BandInfoMapper_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.mapper.EqStateMapper_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PlaybackStatusMapper_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PluginBandInfoMapper_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PluginPresetMapper_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PresetGainMapper_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PresetIndexMapper_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PresetMapper_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PresetNameMapper_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.mapper.StateMapper_Factory;
import com.rentenia.sdk.android.api.equalizer.feature.mapper.TrackMapper_Factory;
import com.rentenia.sdk.android.api.external.EqApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

@DaggerGenerated
public final class DaggerEqComponent {
  /**
   * Private, so the class serves only as a holder for builder() and the nested types.
   */
  private DaggerEqComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so settings made on one builder never reach another.
   */
  public static EqComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for one component. Only the four non-null setters check anything before
   * build().
   */
  public static final class Builder implements EqComponent.Builder {
    /**
     * The three Feature fields and rxScope may stay null, either because their setters were never
     * called or because null was passed; build() does not check them.
     */
    private Feature eqFeature;

    private Feature autoEqFeature;

    private Feature observeTrackFeature;

    private Observable plugins;

    private CoroutineRxScope rxScope;

    private SchedulerProvider scheduler;

    private TransportComponent transportComponent;

    private VendorComponent vendorComponent;

    private Builder() {
    }

    @Override
    public Builder autoEqFeature(@Nullable Feature autoEqFeature) {
      this.autoEqFeature = autoEqFeature;
      return this;
    }

    @Override
    public Builder eqFeature(@Nullable Feature eqFeature) {
      this.eqFeature = eqFeature;
      return this;
    }

    @Override
    public Builder observeTrackFeature(@Nullable Feature observeTrackFeature) {
      this.observeTrackFeature = observeTrackFeature;
      return this;
    }

    /**
     * Objects.requireNonNull throws NullPointerException at once for a null plugins, so the error
     * shows at the setter rather than in build().
     */
    @Override
    public Builder plugins(Observable plugins) {
      this.plugins = Objects.requireNonNull(plugins);
      return this;
    }

    @Override
    public Builder rxScope(@Nullable CoroutineRxScope rxScope) {
      this.rxScope = rxScope;
      return this;
    }

    @Override
    public Builder scheduler(SchedulerProvider scheduler) {
      // Same immediate null rejection as plugins; the scheduler later reaches the Lorvevel and
      // Gaia data providers and the root EqApi.
      this.scheduler = Objects.requireNonNull(scheduler);
      return this;
    }

    @Override
    public Builder transportComponent(TransportComponent transportComponent) {
      this.transportComponent = Objects.requireNonNull(transportComponent);
      return this;
    }

    @Override
    public Builder vendorComponent(VendorComponent vendorComponent) {
      this.vendorComponent = Objects.requireNonNull(vendorComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException for the first of plugins, scheduler,
     * vendorComponent and transportComponent that was never set, checked in that order. Each call
     * creates new EqApiModule, TransportModule and DataProviderModule objects, so calling build()
     * twice yields two components with their own module objects.
     */
    @Override
    public EqComponent build() {
      Preconditions.checkBuilderRequirement(plugins, Observable.class);
      Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(vendorComponent, VendorComponent.class);
      Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
      return new EqComponentImpl(new EqApiModule(), new TransportModule(), new DataProviderModule(), eqFeature, autoEqFeature, observeTrackFeature, rxScope, plugins, scheduler, vendorComponent, transportComponent);
    }
  }

  /**
   * Holds one Supplier per binding, all assigned once in initialize. The fields are raw Supplier,
   * so results must be cast where they are read, as in getEq().
   */
  public static final class EqComponentImpl implements EqComponent {
    private final EqComponentImpl eqComponentImpl = this;

    /**
     * Supplies the possibly null eqFeature; read by the band-info, preset-name, preset-gain and
     * preset mappers, by the general EQ selector and by the root EqApi.
     */
    Supplier eqFeatureProvider;

    Supplier bindMockGeneralEqApiProvider;

    Supplier bindUnavailableGeneralEqApiProvider;

    Supplier vendorComponentProvider;

    Supplier provideDomainPresetIndexMapperProvider;

    Supplier schedulerProvider;

    Supplier provideLorvevelEqDataProvider;

    Supplier providePresetIndexMapperProvider;

    /**
     * Fields without a provide/bind prefix, such as this one, hold the unwrapped factory, and the
     * matching provide... field wraps it with DoubleCheck.provider. Some unwrapped ones are also
     * used directly: presetMapperProvider feeds eqStateMapperProvider, while the wrapped
     * providePresetMapperProvider feeds the data sources.
     */
    Supplier bandInfoMapperProvider;

    Supplier provideBandInfoMapperProvider;

    Supplier presetNameMapperProvider;

    Supplier providePresetNameMapperProvider;

    Supplier presetGainMapperProvider;

    Supplier providePresetGainMapperProvider;

    Supplier presetMapperProvider;

    Supplier providePresetMapperProvider;

    Supplier provideStateMapperProvider;

    Supplier eqStateMapperProvider;

    Supplier provideEqStateMapperProvider;

    Supplier bindGeneralEqApiLorvevelProvider;

    Supplier provideGaiaEqDataProvider;

    Supplier providesGeneralEqApiGaiaProvider;

    Supplier transportComponentProvider;

    /**
     * RPC transport, shared by the RPC EQ data provider and the RPC track-observation data
     * provider.
     */
    Supplier provideRpcTransportProvider;

    Supplier bindRpcEqRequestProvider;

    Supplier bindRpcEqDataProvider;

    Supplier bindGeneralEqApiRpcProvider;

    Supplier provideGeneralEqApiProvider;

    Supplier autoEqFeatureProvider;

    Supplier bindUnavailableAutoEqApiProvider;

    Supplier bindAutoEqApiMockDataSourceProvider;

    /**
     * AT transport, shared by the AT auto-EQ and AT track-observation data providers.
     */
    Supplier provideAtTransportProvider;

    Supplier bindAtAutoEqRequestProvider;

    Supplier bindAtAutoEqDataProvider;

    Supplier provideAtAutoEqApiProvider;

    Supplier provideAutoEqApiProvider;

    Supplier observeTrackFeatureProvider;

    Supplier bindUnavailableObserveTrackApiProvider;

    Supplier bindMockObserveTrackApiProvider;

    Supplier bindAtObserveTrackRequestProvider;

    Supplier bindAtObserveTrackDataProvider;

    Supplier providePlaybackStatusMapperProvider;

    Supplier trackMapperProvider;

    Supplier provideTrackMapperProvider;

    Supplier bindAtObserveTrackApiProvider;

    Supplier providePlaybackStateMapperProvider;

    Supplier rpcObserveTrackRequestProvider;

    Supplier bindRpcObserveTrackRequestProvider;

    Supplier bindRpcObserveTrackDataProvider;

    Supplier bindRpcObserveTrackApiProvider;

    Supplier provideObserveTrackApiProvider;

    Supplier pluginsProvider;

    Supplier rxScopeProvider;

    Supplier providePluginBandsMapperProvider;

    Supplier pluginPresetMapperProvider;

    Supplier providePluginPresetMapperProvider;

    Supplier provideEqApiProvider;

    /**
     * The module objects and inputs are not stored in fields; they live on only inside the
     * Suppliers that initialize builds from them.
     */
    public EqComponentImpl(final EqApiModule eqApiModuleParam,
        final TransportModule transportModuleParam, final DataProviderModule dataProviderModuleParam,
        final Feature eqFeatureParam, final Feature autoEqFeatureParam,
        final Feature observeTrackFeatureParam, final CoroutineRxScope rxScopeParam,
        final Observable plugins, final SchedulerProvider schedulerParam,
        final VendorComponent vendorComponentParam,
        final TransportComponent transportComponentParam) {
      initialize(eqApiModuleParam, transportModuleParam, dataProviderModuleParam, eqFeatureParam, autoEqFeatureParam, observeTrackFeatureParam, rxScopeParam, plugins, schedulerParam, vendorComponentParam, transportComponentParam);
    }

    /**
     * Order matters: each create(...) receives the value its argument fields hold at that moment,
     * so a supplier must be assigned before any line that passes it on. Moving, for example, the
     * vendorComponentProvider assignment below the Lorvevel data provider would hand that factory
     * null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EqApiModule eqApiModuleParam,
        final TransportModule transportModuleParam, final DataProviderModule dataProviderModuleParam,
        final Feature eqFeatureParam, final Feature autoEqFeatureParam,
        final Feature observeTrackFeatureParam, final CoroutineRxScope rxScopeParam,
        final Observable plugins, final SchedulerProvider schedulerParam,
        final VendorComponent vendorComponentParam,
        final TransportComponent transportComponentParam) {
      // ofNullable because the builder allows eqFeature to be null; the vendor component and
      // scheduler use InstanceFactory.of because build() has already required them.
      this.eqFeatureProvider = InstanceFactory.ofNullable(eqFeatureParam);
      this.bindMockGeneralEqApiProvider = DoubleCheck.provider(GeneralEqApiMockDataSource_Factory.create());
      this.bindUnavailableGeneralEqApiProvider = DoubleCheck.provider(GeneralEqApiUnavailable_Factory.create());
      this.vendorComponentProvider = InstanceFactory.of(vendorComponentParam);
      this.provideDomainPresetIndexMapperProvider = DoubleCheck.provider(LorvevelPresetIndexMapper_Factory.create());
      this.schedulerProvider = InstanceFactory.of(schedulerParam);
      // The Lorvevel data provider takes the vendor component, the Lorvevel preset index mapper
      // and the scheduler; the Gaia one below takes only the vendor component and scheduler.
      this.provideLorvevelEqDataProvider = DoubleCheck.provider(DataProviderModule_ProvideLorvevelEqDataProviderFactory.create(dataProviderModuleParam, vendorComponentProvider, provideDomainPresetIndexMapperProvider, schedulerProvider));
      this.providePresetIndexMapperProvider = DoubleCheck.provider(PresetIndexMapper_Factory.create());
      // GainConverter_Factory.create() returns the same factory each time, but each get() on it
      // constructs a new GainConverter. The band-info, preset-gain and preset mappers therefore
      // each get their own converter from it.
      this.bandInfoMapperProvider = BandInfoMapper_Factory.create(eqFeatureProvider, GainConverter_Factory.create());
      this.provideBandInfoMapperProvider = DoubleCheck.provider(bandInfoMapperProvider);
      this.presetNameMapperProvider = PresetNameMapper_Factory.create(eqFeatureProvider);
      this.providePresetNameMapperProvider = DoubleCheck.provider(presetNameMapperProvider);
      this.presetGainMapperProvider = PresetGainMapper_Factory.create(eqFeatureProvider, GainConverter_Factory.create());
      this.providePresetGainMapperProvider = DoubleCheck.provider(presetGainMapperProvider);
      this.presetMapperProvider = PresetMapper_Factory.create(eqFeatureProvider, providePresetIndexMapperProvider, provideBandInfoMapperProvider, providePresetNameMapperProvider, GainConverter_Factory.create(), providePresetGainMapperProvider);
      this.providePresetMapperProvider = DoubleCheck.provider(presetMapperProvider);
      // The state mapper is passed to the three general EQ sources and also to the AT auto-EQ API
      // below.
      this.provideStateMapperProvider = DoubleCheck.provider(StateMapper_Factory.create());
      // Takes the unwrapped presetMapperProvider, not providePresetMapperProvider, so its preset
      // mapper comes straight from PresetMapper_Factory rather than through the DoubleCheck
      // wrapper the data sources use.
      this.eqStateMapperProvider = EqStateMapper_Factory.create(presetMapperProvider);
      this.provideEqStateMapperProvider = DoubleCheck.provider(eqStateMapperProvider);
      // The Lorvevel, Gaia and RPC sources all share the same scoped preset-index, preset, state and
      // EQ-state mappers.
      this.bindGeneralEqApiLorvevelProvider = DoubleCheck.provider(DataSourceModule_Companion_BindGeneralEqApiLorvevelFactory.create(provideLorvevelEqDataProvider, providePresetIndexMapperProvider, providePresetMapperProvider, provideStateMapperProvider, provideEqStateMapperProvider));
      this.provideGaiaEqDataProvider = DoubleCheck.provider(DataProviderModule_ProvideGaiaEqDataProviderFactory.create(dataProviderModuleParam, vendorComponentProvider, schedulerProvider));
      this.providesGeneralEqApiGaiaProvider = DoubleCheck.provider(DataSourceModule_Companion_ProvidesGeneralEqApiGaiaFactory.create(provideGaiaEqDataProvider, providePresetIndexMapperProvider, providePresetMapperProvider, provideStateMapperProvider, provideEqStateMapperProvider));
      this.transportComponentProvider = InstanceFactory.of(transportComponentParam);
      // Derives the RPC transport from the transport component through TransportModule; this
      // supplier is reused by the RPC track-observation data provider further down.
      this.provideRpcTransportProvider = DoubleCheck.provider(TransportModule_ProvideRpcTransportFactory.create(transportModuleParam, transportComponentProvider));
      this.bindRpcEqRequestProvider = DoubleCheck.provider(RpcEqRequestProvider_Factory.create());
      // RpcEqBandInfoConverter_Factory is passed unwrapped, unlike the transport and request
      // provider beside it.
      this.bindRpcEqDataProvider = DoubleCheck.provider(DataProviderModule_BindRpcEqDataProviderFactory.create(dataProviderModuleParam, provideRpcTransportProvider, bindRpcEqRequestProvider, RpcEqBandInfoConverter_Factory.create()));
      this.bindGeneralEqApiRpcProvider = DoubleCheck.provider(DataSourceModule_Companion_BindGeneralEqApiRpcFactory.create(bindRpcEqDataProvider, providePresetIndexMapperProvider, providePresetMapperProvider, provideStateMapperProvider, provideEqStateMapperProvider));
      // This receives every GeneralEqApi candidate (mock, unavailable, Lorvevel, Gaia, RPC) plus the
      // possibly null eqFeature. The choice among them is made inside the module method.
      this.provideGeneralEqApiProvider = DoubleCheck.provider(EqApiModule_ProvideGeneralEqApiFactory.create(eqApiModuleParam, eqFeatureProvider, bindMockGeneralEqApiProvider, bindUnavailableGeneralEqApiProvider, bindGeneralEqApiLorvevelProvider, providesGeneralEqApiGaiaProvider, bindGeneralEqApiRpcProvider));
      // Auto-EQ has three candidates (unavailable, mock and AT), with no Lorvevel, Gaia or RPC
      // variant.
      this.autoEqFeatureProvider = InstanceFactory.ofNullable(autoEqFeatureParam);
      this.bindUnavailableAutoEqApiProvider = DoubleCheck.provider(AutoEqApiUnavailable_Factory.create());
      this.bindAutoEqApiMockDataSourceProvider = DoubleCheck.provider(AutoEqApiMockDataSource_Factory.create());
      this.provideAtTransportProvider = DoubleCheck.provider(TransportModule_ProvideAtTransportFactory.create(transportModuleParam, transportComponentProvider));
      this.bindAtAutoEqRequestProvider = DoubleCheck.provider(AtAutoEqRequestProvider_Factory.create());
      this.bindAtAutoEqDataProvider = DoubleCheck.provider(DataProviderModule_BindAtAutoEqDataProviderFactory.create(dataProviderModuleParam, provideAtTransportProvider, bindAtAutoEqRequestProvider));
      this.provideAtAutoEqApiProvider = DoubleCheck.provider(DataSourceModule_Companion_ProvideAtAutoEqApiFactory.create(bindAtAutoEqDataProvider, provideStateMapperProvider));
      this.provideAutoEqApiProvider = DoubleCheck.provider(EqApiModule_ProvideAutoEqApiFactory.create(eqApiModuleParam, autoEqFeatureProvider, bindUnavailableAutoEqApiProvider, bindAutoEqApiMockDataSourceProvider, provideAtAutoEqApiProvider));
      // Track observation has four candidates (unavailable, mock, AT and RPC), selected in the
      // module method using observeTrackFeature.
      this.observeTrackFeatureProvider = InstanceFactory.ofNullable(observeTrackFeatureParam);
      this.bindUnavailableObserveTrackApiProvider = DoubleCheck.provider(ObserveTrackApiUnavailable_Factory.create());
      this.bindMockObserveTrackApiProvider = DoubleCheck.provider(ObserveTrackApiMockDataSource_Factory.create());
      this.bindAtObserveTrackRequestProvider = DoubleCheck.provider(AtObserveTrackRequestProvider_Factory.create());
      this.bindAtObserveTrackDataProvider = DoubleCheck.provider(DataProviderModule_BindAtObserveTrackDataProviderFactory.create(dataProviderModuleParam, provideAtTransportProvider, bindAtObserveTrackRequestProvider));
      this.providePlaybackStatusMapperProvider = DoubleCheck.provider(PlaybackStatusMapper_Factory.create());
      // The track mapper is shared by the AT and RPC track-observation APIs, while each has its
      // own data provider and request provider.
      this.trackMapperProvider = TrackMapper_Factory.create(providePlaybackStatusMapperProvider);
      this.provideTrackMapperProvider = DoubleCheck.provider(trackMapperProvider);
      this.bindAtObserveTrackApiProvider = DoubleCheck.provider(DataSourceModule_Companion_BindAtObserveTrackApiFactory.create(bindAtObserveTrackDataProvider, provideTrackMapperProvider));
      this.providePlaybackStateMapperProvider = DoubleCheck.provider(PlaybackStateMapper_Factory.create());
      // The RPC request provider depends on a playback-state mapper, whereas the AT request
      // provider above takes no arguments.
      this.rpcObserveTrackRequestProvider = RpcObserveTrackRequestProvider_Factory.create(providePlaybackStateMapperProvider);
      this.bindRpcObserveTrackRequestProvider = DoubleCheck.provider(rpcObserveTrackRequestProvider);
      this.bindRpcObserveTrackDataProvider = DoubleCheck.provider(DataProviderModule_BindRpcObserveTrackDataProviderFactory.create(dataProviderModuleParam, provideRpcTransportProvider, bindRpcObserveTrackRequestProvider));
      this.bindRpcObserveTrackApiProvider = DoubleCheck.provider(DataSourceModule_Companion_BindRpcObserveTrackApiFactory.create(bindRpcObserveTrackDataProvider, provideTrackMapperProvider));
      this.provideObserveTrackApiProvider = DoubleCheck.provider(EqApiModule_ProvideObserveTrackApiFactory.create(eqApiModuleParam, observeTrackFeatureProvider, bindUnavailableObserveTrackApiProvider, bindMockObserveTrackApiProvider, bindAtObserveTrackApiProvider, bindRpcObserveTrackApiProvider));
      // plugins uses of because build() already required it, and rxScope uses ofNullable because
      // it is optional.
      this.pluginsProvider = InstanceFactory.of(plugins);
      this.rxScopeProvider = InstanceFactory.ofNullable(rxScopeParam);
      this.providePluginBandsMapperProvider = DoubleCheck.provider(PluginBandInfoMapper_Factory.create());
      this.pluginPresetMapperProvider = PluginPresetMapper_Factory.create(providePluginBandsMapperProvider);
      this.providePluginPresetMapperProvider = DoubleCheck.provider(pluginPresetMapperProvider);
      // Root binding: combines the three selected APIs with the scheduler, plugin stream, optional
      // rxScope, plugin preset mapper and eqFeature. It reads most fields above, so it has to be
      // assigned last.
      this.provideEqApiProvider = DoubleCheck.provider(EqApiModule_ProvideEqApiFactory.create(eqApiModuleParam, provideGeneralEqApiProvider, provideAutoEqApiProvider, provideObserveTrackApiProvider, schedulerProvider, pluginsProvider, rxScopeProvider, providePluginPresetMapperProvider, eqFeatureProvider));
    }

    @Override
    public EqApi getEq() {
      // The cast is needed because provideEqApiProvider is a raw Supplier.
      return (EqApi) provideEqApiProvider.get();
    }
  }
}
