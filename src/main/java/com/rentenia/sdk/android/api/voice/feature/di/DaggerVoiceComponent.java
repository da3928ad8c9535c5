/*
 * Assembles the voice feature's object graph and exposes two entry points, getVoiceApi() and
 * getVoiceStreamApi(). Builder collects the outside inputs (the plugin stream, device config,
 * scheduler, transport component, data chain and an optional rx scope), checks the required ones
 * in build(), and creates VoiceComponentImpl with new module objects. The constructor then wires
 * every binding as a Supplier field in two passes, initialize and then initialize2, and each
 * factory receives suppliers that were assigned before it. The entry points read the last two
 * suppliers in that chain, the voice repository and the voice stream repository.
 */
package com.rentenia.sdk.android.api.voice.feature.di;

import dagger.internal.Preconditions;
import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import com.rentenia.sdk.android.api.external.DataChainApi;
import com.rentenia.sdk.android.api.external.VoiceApi;
import com.rentenia.sdk.android.api.external.VoiceStreamApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.voice.data.lorvevel.RaceVoiceRequestProvider_Factory;
import com.rentenia.sdk.android.api.voice.data.di.AudioStreamingModule;
import com.rentenia.sdk.android.api.voice.data.di.AudioStreamingModule_ProvideDataChainStreamingProviderFactory;
import com.rentenia.sdk.android.api.voice.data.di.AudioStreamingModule_ProvideRequestorFactory;
import com.rentenia.sdk.android.api.voice.data.di.AudioStreamingModule_ProvideSimpleStreamingProviderFactory;
import com.rentenia.sdk.android.api.voice.data.di.AudioStreamingModule_ProvideStreamingProviderFactory;
import com.rentenia.sdk.android.api.voice.data.di.AudioStreamingModule_ProvideWuQiSppParserFactory;
import com.rentenia.sdk.android.api.voice.data.di.AudioStreamingModule_ProviderOpusDecoderFactory;
import com.rentenia.sdk.android.api.voice.data.di.VoiceRequestModule_Companion_ProvideAtVoiceRequestProviderFactory;
import com.rentenia.sdk.android.api.voice.data.mapper.TransportMapper_Factory;
import com.rentenia.sdk.android.api.voice.data.rpc.RpcVoiceRequestProvider_Factory;
import com.rentenia.sdk.android.api.voice.feature.domain.mock.VoiceControlDataSourceMockDataSource_Factory;
import com.rentenia.sdk.android.api.voice.feature.domain.mock.VoiceStreamApiMockDataSource_Factory;
import com.rentenia.sdk.android.api.voice.feature.domain.unavailable.VoiceControlDataSourceUnavailable_Factory;
import com.rentenia.sdk.android.api.voice.feature.domain.unavailable.VoiceStreamApiUnavailable_Factory;
import com.rentenia.sdk.android.api.voice.feature.mapper.StateMapper_Factory;
import com.rentenia.sdk.android.api.voice.feature.mapper.VoiceModeMapper_Factory;
import com.rentenia.sdk.android.api.voice.feature.mapper.VoiceStreamStateMapper_Factory;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

@DaggerGenerated
public final class DaggerVoiceComponent {

  /**
   * Cannot be instantiated; components are obtained through builder().
   */
  private DaggerVoiceComponent() {}

  /**
   * Returns a fresh Builder on each call, so separate components do not share inputs.
   */
  public static VoiceComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds inputs until build(); each setter returns the same builder for chaining, and calling a
   * setter again replaces the earlier value.
   */
  public static final class Builder implements VoiceComponent.Builder {
    private Observable plugins;

    private DeviceConfig deviceConfig;

    private SchedulerProvider scheduler;

    private TransportComponent transportComponent;

    private DataChainApi dataChain;

    /**
     * The only optional input: its setter does not check it, and build() does not require it.
     */
    private CoroutineRxScope rxScope;

    private Builder() {}

    @Override
    public Builder rxScope(@Nullable CoroutineRxScope rxScope) {
      // Null is accepted here and is later wrapped with InstanceFactory.createNullable.
      this.rxScope = rxScope;
      return this;
    }

    @Override
    public Builder plugins(Observable plugins) {
      // null check
      plugins.getClass();
      this.plugins = plugins;
      return this;
    }

    @Override
    public Builder deviceConfig(DeviceConfig deviceConfig) {
      // Calling getClass() on a null argument throws NullPointerException at once, so a null
      // config fails in the setter rather than in build().
      deviceConfig.getClass();
      this.deviceConfig = deviceConfig;
      return this;
    }

    @Override
    public Builder scheduler(SchedulerProvider scheduler) {
      // Rejects null early in the same way as the other required setters.
      scheduler.getClass();
      this.scheduler = scheduler;
      return this;
    }

    @Override
    public Builder transportComponent(TransportComponent transportComponent) {
      transportComponent.getClass();
      this.transportComponent = transportComponent;
      return this;
    }

    @Override
    public Builder dataChain(DataChainApi dataChain) {
      dataChain.getClass();
      this.dataChain = dataChain;
      return this;
    }

    @Override
    public VoiceComponent build() {
      // Each required input must have been set; an unset one makes build() throw with that type
      // named. rxScope is not checked, so it may stay null.
      Preconditions.checkBuilderRequirement(plugins, Observable.class);
      Preconditions.checkBuilderRequirement(deviceConfig, DeviceConfig.class);
      Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
      Preconditions.checkBuilderRequirement(dataChain, DataChainApi.class);
      // VoiceApiModule, DataProviderModule and AudioStreamingModule are created here rather than
      // supplied, so a caller cannot substitute them.
      return new VoiceComponentImpl(new VoiceApiModule(), new DataProviderModule(), new AudioStreamingModule(), rxScope, plugins, deviceConfig, scheduler, transportComponent, dataChain);
    }
  }

  /**
   * Keeps the wired suppliers as raw Supplier fields, so values read from them must be cast at the
   * entry points.
   */
  public static final class VoiceComponentImpl implements VoiceComponent {
    private final VoiceComponentImpl voiceComponentImpl = this;

    Supplier provideVoiceApiProvider;

    Supplier deviceConfigProvider;

    Supplier pluginsProvider;

    Supplier schedulerProvider;

    Supplier rxScopeProvider;

    Supplier dataChainProvider;

    Supplier bindUnavailableVoiceApiProvider;

    Supplier bindMockVoiceApiProvider;

    Supplier provideAtVoiceDataSourceProvider;

    Supplier transportComponentProvider;

    Supplier bindTransportMapperProvider;

    Supplier provideStringTransportProvider;

    Supplier provideAtVoiceRequestProvider;

    Supplier provideAtDataProvider;

    Supplier bindVoiceModeMapperProvider;

    Supplier bindFeatureStateMapperProvider;

    Supplier bindVoiceStreamStateMapperProvider;

    Supplier bindRaceVoiceProvider;

    Supplier provideRaceDataProvider;

    Supplier provideRaceVoiceDataSourceProvider;

    Supplier bindRpcVoiceProvider;

    Supplier provideRpcDataProvider;

    Supplier provideRpcVoiceDataSourceProvider;

    Supplier provideRpcGaiaDataProvider;

    Supplier provideRpcGaiaVoiceDataSourceProvider;

    Supplier provideDataChainVoiceDataSourceProvider;

    Supplier provideVoiceRepositoryProvider;

    Supplier bindUnavailableVoiceStreamApiProvider;

    Supplier bindMockVoiceStreamDataSourceProvider;

    Supplier provideRequestorProvider;

    Supplier providerOpusDecoderProvider;

    Supplier provideSimpleStreamingProvider;

    Supplier provideSimpleVoiceStreamDataSourceProvider;

    Supplier provideDataChainStreamingProvider;

    Supplier provideVoiceStreamDataSourceProvider;

    Supplier provideWuQiSppParserProvider;

    Supplier provideWuqiDataSourceProvider;

    Supplier provideStreamingProvider;

    Supplier provideVoiceStreamDataSourceProvider2;

    Supplier provideVoiceStreamRepositoryProvider;

    public VoiceComponentImpl(VoiceApiModule voiceApiModuleParam,
        DataProviderModule dataProviderModuleParam,
        AudioStreamingModule audioStreamingModuleParam, CoroutineRxScope rxScopeParam,
        Observable pluginsParam, DeviceConfig deviceConfigParam, SchedulerProvider schedulerParam,
        TransportComponent transportComponentParam, DataChainApi dataChainParam) {

      // initialize must run first, because initialize2 passes fields it sets, such as
      // provideVoiceApiProvider, schedulerProvider and dataChainProvider, into later factories.
      initialize(voiceApiModuleParam, dataProviderModuleParam, audioStreamingModuleParam, rxScopeParam, pluginsParam, deviceConfigParam, schedulerParam, transportComponentParam, dataChainParam);
      initialize2(voiceApiModuleParam, dataProviderModuleParam, audioStreamingModuleParam, rxScopeParam, pluginsParam, deviceConfigParam, schedulerParam, transportComponentParam, dataChainParam);
    }

    /**
     * Wires device config, transport, request providers, mappers and the voice data sources, then
     * the voice API supplier that receives all of them. Each factory captures the supplier
     * references it is given at create() time, so a field passed before it was assigned would be
     * stored as null; the order below assigns each dependency first.
     */
    private void initialize(final VoiceApiModule voiceApiModuleParam,
        final DataProviderModule dataProviderModuleParam,
        final AudioStreamingModule audioStreamingModuleParam, final CoroutineRxScope rxScopeParam,
        final Observable pluginsParam, final DeviceConfig deviceConfigParam,
        final SchedulerProvider schedulerParam, final TransportComponent transportComponentParam,
        final DataChainApi dataChainParam) {
      // InstanceFactory wraps the already built builder inputs; the computed bindings are wrapped
      // by DoubleCheck.provider.
      this.deviceConfigProvider = InstanceFactory.create(deviceConfigParam);
      this.bindUnavailableVoiceApiProvider = DoubleCheck.provider(VoiceControlDataSourceUnavailable_Factory.create());
      this.bindMockVoiceApiProvider = DoubleCheck.provider(VoiceControlDataSourceMockDataSource_Factory.create());
      this.transportComponentProvider = InstanceFactory.create(transportComponentParam);
      this.bindTransportMapperProvider = DoubleCheck.provider(TransportMapper_Factory.create());
      // The string transport is derived from the device config and feeds the AT request provider
      // on the next line.
      this.provideStringTransportProvider = DoubleCheck.provider(VoiceApiModule_ProvideStringTransportFactory.create(voiceApiModuleParam, deviceConfigProvider));
      this.provideAtVoiceRequestProvider = DoubleCheck.provider(VoiceRequestModule_Companion_ProvideAtVoiceRequestProviderFactory.create(bindTransportMapperProvider, provideStringTransportProvider));
      // In the AT chain, the transport component and the AT request provider give the AT data
      // provider, which together with the three mappers gives the AT voice data source.
      this.provideAtDataProvider = DoubleCheck.provider(DataProviderModule_ProvideAtDataProviderFactory.create(dataProviderModuleParam, transportComponentProvider, provideAtVoiceRequestProvider));
      this.bindVoiceModeMapperProvider = DoubleCheck.provider(VoiceModeMapper_Factory.create());
      this.bindFeatureStateMapperProvider = DoubleCheck.provider(StateMapper_Factory.create());
      this.bindVoiceStreamStateMapperProvider = DoubleCheck.provider(VoiceStreamStateMapper_Factory.create());
      // The race, rpc, rpc-gaia and data chain data sources below take the same three mapper
      // suppliers, so the mappers must be assigned before them.
      this.provideAtVoiceDataSourceProvider = DoubleCheck.provider(DataSourceModule_Companion_ProvideAtVoiceDataSourceFactory.create(provideAtDataProvider, bindVoiceModeMapperProvider, bindFeatureStateMapperProvider, bindVoiceStreamStateMapperProvider));
      this.bindRaceVoiceProvider = DoubleCheck.provider(RaceVoiceRequestProvider_Factory.create());
      this.provideRaceDataProvider = DoubleCheck.provider(DataProviderModule_ProvideRaceDataProviderFactory.create(dataProviderModuleParam, transportComponentProvider, bindRaceVoiceProvider));
      this.provideRaceVoiceDataSourceProvider = DoubleCheck.provider(DataSourceModule_Companion_ProvideRaceVoiceDataSourceFactory.create(provideRaceDataProvider, bindVoiceModeMapperProvider, bindFeatureStateMapperProvider, bindVoiceStreamStateMapperProvider));
      this.bindRpcVoiceProvider = DoubleCheck.provider(RpcVoiceRequestProvider_Factory.create());
      this.provideRpcDataProvider = DoubleCheck.provider(DataProviderModule_ProvideRpcDataProviderFactory.create(dataProviderModuleParam, transportComponentProvider, bindRpcVoiceProvider));
      this.provideRpcVoiceDataSourceProvider = DoubleCheck.provider(DataSourceModule_Companion_ProvideRpcVoiceDataSourceFactory.create(provideRpcDataProvider, bindVoiceModeMapperProvider, bindFeatureStateMapperProvider, bindVoiceStreamStateMapperProvider));
      // The rpc-gaia data provider is built from the same bindRpcVoiceProvider as the rpc data
      // provider; only the module method called differs.
      this.provideRpcGaiaDataProvider = DoubleCheck.provider(DataProviderModule_ProvideRpcGaiaDataProviderFactory.create(dataProviderModuleParam, transportComponentProvider, bindRpcVoiceProvider));
      this.provideRpcGaiaVoiceDataSourceProvider = DoubleCheck.provider(DataSourceModule_Companion_ProvideRpcGaiaVoiceDataSourceFactory.create(provideRpcGaiaDataProvider, bindVoiceModeMapperProvider, bindFeatureStateMapperProvider, bindVoiceStreamStateMapperProvider));
      this.dataChainProvider = InstanceFactory.create(dataChainParam);
      // The data chain source combines the rpc data provider with the data chain API input
      // assigned just above.
      this.provideDataChainVoiceDataSourceProvider = DoubleCheck.provider(DataSourceModule_Companion_ProvideDataChainVoiceDataSourceFactory.create(provideRpcDataProvider, dataChainProvider, bindVoiceModeMapperProvider, bindFeatureStateMapperProvider, bindVoiceStreamStateMapperProvider));
      // Receives the device config and all seven data source suppliers: unavailable, mock, AT,
      // race, rpc, rpc-gaia and data chain.
      this.provideVoiceApiProvider = DoubleCheck.provider(VoiceApiModule_ProvideVoiceApiFactory.create(voiceApiModuleParam, deviceConfigProvider, bindUnavailableVoiceApiProvider, bindMockVoiceApiProvider, provideAtVoiceDataSourceProvider, provideRaceVoiceDataSourceProvider, provideRpcVoiceDataSourceProvider, provideRpcGaiaVoiceDataSourceProvider, provideDataChainVoiceDataSourceProvider));
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // createNullable lets the optional rxScope be null.
      this.rxScopeProvider = InstanceFactory.createNullable(rxScopeParam);
    }

    /**
     * Wires the voice repository from the voice API supplier set in initialize, then the streaming
     * chain: requestor and decoder, the simple, data chain and wuqi stream data sources, the voice
     * stream data source that receives them, and last the voice stream repository.
     */
    private void initialize2(final VoiceApiModule voiceApiModuleParam,
        final DataProviderModule dataProviderModuleParam,
        final AudioStreamingModule audioStreamingModuleParam, final CoroutineRxScope rxScopeParam,
        final Observable pluginsParam, final DeviceConfig deviceConfigParam,
        final SchedulerProvider schedulerParam, final TransportComponent transportComponentParam,
        final DataChainApi dataChainParam) {
      this.pluginsProvider = InstanceFactory.create(pluginsParam);
      // The repository depends on provideVoiceApiProvider, schedulerProvider, rxScopeProvider and
      // deviceConfigProvider from initialize, plus the plugin stream assigned just above.
      this.provideVoiceRepositoryProvider = DoubleCheck.provider(VoiceApiModule_ProvideVoiceRepositoryFactory.create(voiceApiModuleParam, provideVoiceApiProvider, schedulerProvider, rxScopeProvider, pluginsProvider, deviceConfigProvider));
      // The unavailable and mock stream sources take no dependencies.
      this.bindUnavailableVoiceStreamApiProvider = DoubleCheck.provider(VoiceStreamApiUnavailable_Factory.create());
      this.bindMockVoiceStreamDataSourceProvider = DoubleCheck.provider(VoiceStreamApiMockDataSource_Factory.create());
      // One requestor supplier and one decoder supplier are shared by the simple streaming
      // provider and by provideStreamingProvider.
      this.provideRequestorProvider = DoubleCheck.provider(AudioStreamingModule_ProvideRequestorFactory.create(audioStreamingModuleParam, transportComponentProvider));
      this.providerOpusDecoderProvider = DoubleCheck.provider(AudioStreamingModule_ProviderOpusDecoderFactory.create(audioStreamingModuleParam));
      this.provideSimpleStreamingProvider = DoubleCheck.provider(AudioStreamingModule_ProvideSimpleStreamingProviderFactory.create(audioStreamingModuleParam, provideRequestorProvider, providerOpusDecoderProvider));
      this.provideSimpleVoiceStreamDataSourceProvider = DoubleCheck.provider(DataSourceModule_Companion_ProvideSimpleVoiceStreamDataSourceFactory.create(provideSimpleStreamingProvider));
      // This streaming provider is built from the data chain API and the scheduler, not from the
      // transport requestor.
      this.provideDataChainStreamingProvider = DoubleCheck.provider(AudioStreamingModule_ProvideDataChainStreamingProviderFactory.create(audioStreamingModuleParam, dataChainProvider, schedulerProvider));
      this.provideVoiceStreamDataSourceProvider = DoubleCheck.provider(DataSourceModule_Companion_ProvideVoiceStreamDataSourceFactory.create(provideDataChainStreamingProvider));
      this.provideWuQiSppParserProvider = DoubleCheck.provider(AudioStreamingModule_ProvideWuQiSppParserFactory.create(audioStreamingModuleParam));
      // provideStreamingProvider is assigned inside the argument from the requestor, the decoder
      // and provideWuQiSppParserProvider, and the wuqi data source is built on it.
      this.provideWuqiDataSourceProvider = DoubleCheck.provider(DataSourceModule_Companion_ProvideWuqiDataSourceFactory.create(provideStreamingProvider = DoubleCheck.provider(AudioStreamingModule_ProvideStreamingProviderFactory.create(audioStreamingModuleParam, provideRequestorProvider, providerOpusDecoderProvider, provideWuQiSppParserProvider))));
      // provideVoiceStreamDataSourceProvider2 is assigned inside the argument from the device
      // config and the five stream data sources. It then becomes the source of the voice stream
      // repository, which also takes the scheduler, rxScope, plugins and device config.
      this.provideVoiceStreamRepositoryProvider = DoubleCheck.provider(VoiceApiModule_ProvideVoiceStreamRepositoryFactory.create(voiceApiModuleParam, provideVoiceStreamDataSourceProvider2 = DoubleCheck.provider(VoiceApiModule_ProvideVoiceStreamDataSourceFactory.create(voiceApiModuleParam, deviceConfigProvider, bindUnavailableVoiceStreamApiProvider, bindMockVoiceStreamDataSourceProvider, provideSimpleVoiceStreamDataSourceProvider, provideVoiceStreamDataSourceProvider, provideWuqiDataSourceProvider)), schedulerProvider, rxScopeProvider, pluginsProvider, deviceConfigProvider));
    }

    @Override
    public VoiceApi getVoiceApi() {
      // Unchecked cast from the raw Supplier; a repository that is not a VoiceApi would throw
      // ClassCastException here.
      return (VoiceApi) provideVoiceRepositoryProvider.get();
    }

    @Override
    public VoiceStreamApi getVoiceStreamApi() {
      // Uses the same cast pattern, with the stream repository cast to VoiceStreamApi.
      return (VoiceStreamApi) provideVoiceStreamRepositoryProvider.get();
    }
  }
}
