package com.rentenia.sdk.android.api.voice.feature.di;

import Ur.b_2;
import Ur.c_2;
import Ur.h_2;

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

import calrelix.e_2;

import app.scheduling2.a_2;

import org.jetbrains.annotations.Nullable;

import vu.p_2;

/**
 * Generated component. It wires voice control and voice streaming into one object graph from six
 * builder inputs.
 */
@DaggerGenerated
public final class DaggerVoiceComponent {

  private DaggerVoiceComponent() {}

  public static VoiceComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements VoiceComponent.Builder {
    private p_2 plugins;

    private DeviceConfig deviceConfig;

    private a_2 scheduler;

    private TransportComponent transportComponent;

    private DataChainApi dataChain;

    private e_2 rxScope;

    private Builder() {}

    /**
     * rxScope is the only input that may be null. It skips the getClass() check here and is also
     * not passed to a.a_2.t in build().
     */
    @Override
    public Builder rxScope(@Nullable e_2 rxScope) {
      this.rxScope = rxScope;
      return this;
    }

    @Override
    public Builder plugins(p_2 plugins) {
      // null check
      plugins.getClass();
      this.plugins = plugins;
      return this;
    }

    @Override
    public Builder deviceConfig(DeviceConfig deviceConfig) {
      // getClass() on null throws NullPointerException, so a missing value fails at this setter
      // rather than deep in the graph.
      deviceConfig.getClass();
      this.deviceConfig = deviceConfig;
      return this;
    }

    @Override
    public Builder scheduler(a_2 scheduler) {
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
      // Each required input is handed to a.a_2.t together with its class before construction.
      // rxScope is deliberately not in this list.
      a.a_2.t(p_2.class, plugins);
      a.a_2.t(DeviceConfig.class, deviceConfig);
      a.a_2.t(a_2.class, scheduler);
      a.a_2.t(TransportComponent.class, transportComponent);
      a.a_2.t(DataChainApi.class, dataChain);
      // Every build() creates fresh module instances, so two components never share module
      // objects.
      return new VoiceComponentImpl(new VoiceApiModule(), new DataProviderModule(), new AudioStreamingModule(), rxScope, plugins, deviceConfig, scheduler, transportComponent, dataChain);
    }
  }

  public static final class VoiceComponentImpl implements VoiceComponent {
    private final VoiceComponentImpl voiceComponentImpl = this;

    h_2 provideVoiceApiProvider;

    h_2 deviceConfigProvider;

    h_2 pluginsProvider;

    h_2 schedulerProvider;

    h_2 rxScopeProvider;

    h_2 dataChainProvider;

    h_2 bindUnavailableVoiceApiProvider;

    h_2 bindMockVoiceApiProvider;

    h_2 provideAtVoiceDataSourceProvider;

    h_2 transportComponentProvider;

    h_2 bindTransportMapperProvider;

    h_2 provideStringTransportProvider;

    h_2 provideAtVoiceRequestProvider;

    h_2 provideAtDataProvider;

    h_2 bindVoiceModeMapperProvider;

    h_2 bindFeatureStateMapperProvider;

    h_2 bindVoiceStreamStateMapperProvider;

    h_2 bindRaceVoiceProvider;

    h_2 provideRaceDataProvider;

    h_2 provideRaceVoiceDataSourceProvider;

    h_2 bindRpcVoiceProvider;

    h_2 provideRpcDataProvider;

    h_2 provideRpcVoiceDataSourceProvider;

    h_2 provideRpcGaiaDataProvider;

    h_2 provideRpcGaiaVoiceDataSourceProvider;

    h_2 provideDataChainVoiceDataSourceProvider;

    h_2 provideVoiceRepositoryProvider;

    h_2 bindUnavailableVoiceStreamApiProvider;

    h_2 bindMockVoiceStreamDataSourceProvider;

    h_2 provideRequestorProvider;

    h_2 providerOpusDecoderProvider;

    h_2 provideSimpleStreamingProvider;

    h_2 provideSimpleVoiceStreamDataSourceProvider;

    h_2 provideDataChainStreamingProvider;

    h_2 provideVoiceStreamDataSourceProvider;

    h_2 provideWuQiSppParserProvider;

    h_2 provideWuqiDataSourceProvider;

    h_2 provideStreamingProvider;

    h_2 provideVoiceStreamDataSourceProvider2;

    h_2 provideVoiceStreamRepositoryProvider;

    public VoiceComponentImpl(VoiceApiModule voiceApiModuleParam,
        DataProviderModule dataProviderModuleParam,
        AudioStreamingModule audioStreamingModuleParam, e_2 rxScopeParam,
        p_2 pluginsParam, DeviceConfig deviceConfigParam, a_2 schedulerParam,
        TransportComponent transportComponentParam, DataChainApi dataChainParam) {

      // initialize must run before initialize2. The second step reads providers set by the first,
      // such as provideVoiceApiProvider, schedulerProvider, rxScopeProvider, dataChainProvider and
      // transportComponentProvider. Reversing the calls would pass null fields into the factories.
      initialize(voiceApiModuleParam, dataProviderModuleParam, audioStreamingModuleParam, rxScopeParam, pluginsParam, deviceConfigParam, schedulerParam, transportComponentParam, dataChainParam);
      initialize2(voiceApiModuleParam, dataProviderModuleParam, audioStreamingModuleParam, rxScopeParam, pluginsParam, deviceConfigParam, schedulerParam, transportComponentParam, dataChainParam);
    }

    private void initialize(final VoiceApiModule voiceApiModuleParam,
        final DataProviderModule dataProviderModuleParam,
        final AudioStreamingModule audioStreamingModuleParam, final e_2 rxScopeParam,
        final p_2 pluginsParam, final DeviceConfig deviceConfigParam,
        final a_2 schedulerParam, final TransportComponent transportComponentParam,
        final DataChainApi dataChainParam) {
      this.deviceConfigProvider = c_2.a(deviceConfigParam);
      this.bindUnavailableVoiceApiProvider = b_2.b(VoiceControlDataSourceUnavailable_Factory.create());
      this.bindMockVoiceApiProvider = b_2.b(VoiceControlDataSourceMockDataSource_Factory.create());
      // Needed by the AT, Race, RPC and Gaia data providers below and by the audio requestor in
      // initialize2.
      this.transportComponentProvider = c_2.a(transportComponentParam);
      this.bindTransportMapperProvider = b_2.b(TransportMapper_Factory.create());
      this.provideStringTransportProvider = b_2.b(VoiceApiModule_ProvideStringTransportFactory.create(voiceApiModuleParam, deviceConfigProvider));
      this.provideAtVoiceRequestProvider = b_2.b(VoiceRequestModule_Companion_ProvideAtVoiceRequestProviderFactory.create(bindTransportMapperProvider, provideStringTransportProvider));
      this.provideAtDataProvider = b_2.b(DataProviderModule_ProvideAtDataProviderFactory.create(dataProviderModuleParam, transportComponentProvider, provideAtVoiceRequestProvider));
      // These three mapper providers are shared by every voice data source built below. A change
      // to any of them affects all transports.
      this.bindVoiceModeMapperProvider = b_2.b(VoiceModeMapper_Factory.create());
      this.bindFeatureStateMapperProvider = b_2.b(StateMapper_Factory.create());
      this.bindVoiceStreamStateMapperProvider = b_2.b(VoiceStreamStateMapper_Factory.create());
      this.provideAtVoiceDataSourceProvider = b_2.b(DataSourceModule_Companion_ProvideAtVoiceDataSourceFactory.create(provideAtDataProvider, bindVoiceModeMapperProvider, bindFeatureStateMapperProvider, bindVoiceStreamStateMapperProvider));
      this.bindRaceVoiceProvider = b_2.b(RaceVoiceRequestProvider_Factory.create());
      this.provideRaceDataProvider = b_2.b(DataProviderModule_ProvideRaceDataProviderFactory.create(dataProviderModuleParam, transportComponentProvider, bindRaceVoiceProvider));
      this.provideRaceVoiceDataSourceProvider = b_2.b(DataSourceModule_Companion_ProvideRaceVoiceDataSourceFactory.create(provideRaceDataProvider, bindVoiceModeMapperProvider, bindFeatureStateMapperProvider, bindVoiceStreamStateMapperProvider));
      this.bindRpcVoiceProvider = b_2.b(RpcVoiceRequestProvider_Factory.create());
      this.provideRpcDataProvider = b_2.b(DataProviderModule_ProvideRpcDataProviderFactory.create(dataProviderModuleParam, transportComponentProvider, bindRpcVoiceProvider));
      this.provideRpcVoiceDataSourceProvider = b_2.b(DataSourceModule_Companion_ProvideRpcVoiceDataSourceFactory.create(provideRpcDataProvider, bindVoiceModeMapperProvider, bindFeatureStateMapperProvider, bindVoiceStreamStateMapperProvider));
      this.provideRpcGaiaDataProvider = b_2.b(DataProviderModule_ProvideRpcGaiaDataProviderFactory.create(dataProviderModuleParam, transportComponentProvider, bindRpcVoiceProvider));
      this.provideRpcGaiaVoiceDataSourceProvider = b_2.b(DataSourceModule_Companion_ProvideRpcGaiaVoiceDataSourceFactory.create(provideRpcGaiaDataProvider, bindVoiceModeMapperProvider, bindFeatureStateMapperProvider, bindVoiceStreamStateMapperProvider));
      this.dataChainProvider = c_2.a(dataChainParam);
      this.provideDataChainVoiceDataSourceProvider = b_2.b(DataSourceModule_Companion_ProvideDataChainVoiceDataSourceFactory.create(provideRpcDataProvider, dataChainProvider, bindVoiceModeMapperProvider, bindFeatureStateMapperProvider, bindVoiceStreamStateMapperProvider));
      // Receives the unavailable and mock sources, all five transport-specific data sources and
      // the device config. Every one of these must already be assigned at this point.
      this.provideVoiceApiProvider = b_2.b(VoiceApiModule_ProvideVoiceApiFactory.create(voiceApiModuleParam, deviceConfigProvider, bindUnavailableVoiceApiProvider, bindMockVoiceApiProvider, provideAtVoiceDataSourceProvider, provideRaceVoiceDataSourceProvider, provideRpcVoiceDataSourceProvider, provideRpcGaiaVoiceDataSourceProvider, provideDataChainVoiceDataSourceProvider));
      this.schedulerProvider = c_2.a(schedulerParam);
      // The rxScope may be null, which is why it is wired with c_2.b rather than c_2.a like the
      // other inputs.
      this.rxScopeProvider = c_2.b(rxScopeParam);
    }

    private void initialize2(final VoiceApiModule voiceApiModuleParam,
        final DataProviderModule dataProviderModuleParam,
        final AudioStreamingModule audioStreamingModuleParam, final e_2 rxScopeParam,
        final p_2 pluginsParam, final DeviceConfig deviceConfigParam,
        final a_2 schedulerParam, final TransportComponent transportComponentParam,
        final DataChainApi dataChainParam) {
      this.pluginsProvider = c_2.a(pluginsParam);
      this.provideVoiceRepositoryProvider = b_2.b(VoiceApiModule_ProvideVoiceRepositoryFactory.create(voiceApiModuleParam, provideVoiceApiProvider, schedulerProvider, rxScopeProvider, pluginsProvider, deviceConfigProvider));
      this.bindUnavailableVoiceStreamApiProvider = b_2.b(VoiceStreamApiUnavailable_Factory.create());
      this.bindMockVoiceStreamDataSourceProvider = b_2.b(VoiceStreamApiMockDataSource_Factory.create());
      // One requestor and one Opus decoder provider are shared by the simple streaming provider
      // and the WuQi streaming provider.
      this.provideRequestorProvider = b_2.b(AudioStreamingModule_ProvideRequestorFactory.create(audioStreamingModuleParam, transportComponentProvider));
      this.providerOpusDecoderProvider = b_2.b(AudioStreamingModule_ProviderOpusDecoderFactory.create(audioStreamingModuleParam));
      this.provideSimpleStreamingProvider = b_2.b(AudioStreamingModule_ProvideSimpleStreamingProviderFactory.create(audioStreamingModuleParam, provideRequestorProvider, providerOpusDecoderProvider));
      this.provideSimpleVoiceStreamDataSourceProvider = b_2.b(DataSourceModule_Companion_ProvideSimpleVoiceStreamDataSourceFactory.create(provideSimpleStreamingProvider));
      this.provideDataChainStreamingProvider = b_2.b(AudioStreamingModule_ProvideDataChainStreamingProviderFactory.create(audioStreamingModuleParam, dataChainProvider, schedulerProvider));
      this.provideVoiceStreamDataSourceProvider = b_2.b(DataSourceModule_Companion_ProvideVoiceStreamDataSourceFactory.create(provideDataChainStreamingProvider));
      this.provideWuQiSppParserProvider = b_2.b(AudioStreamingModule_ProvideWuQiSppParserFactory.create(audioStreamingModuleParam));
      // The assignment inside the argument sets provideStreamingProvider before the outer create()
      // runs. The field is never assigned anywhere else.
      this.provideWuqiDataSourceProvider = b_2.b(DataSourceModule_Companion_ProvideWuqiDataSourceFactory.create(provideStreamingProvider = b_2.b(AudioStreamingModule_ProvideStreamingProviderFactory.create(audioStreamingModuleParam, provideRequestorProvider, providerOpusDecoderProvider, provideWuQiSppParserProvider))));
      // provideVoiceStreamDataSourceProvider2 is likewise assigned inline. It is set before the
      // repository factory captures it.
      this.provideVoiceStreamRepositoryProvider = b_2.b(VoiceApiModule_ProvideVoiceStreamRepositoryFactory.create(voiceApiModuleParam, provideVoiceStreamDataSourceProvider2 = b_2.b(VoiceApiModule_ProvideVoiceStreamDataSourceFactory.create(voiceApiModuleParam, deviceConfigProvider, bindUnavailableVoiceStreamApiProvider, bindMockVoiceStreamDataSourceProvider, provideSimpleVoiceStreamDataSourceProvider, provideVoiceStreamDataSourceProvider, provideWuqiDataSourceProvider)), schedulerProvider, rxScopeProvider, pluginsProvider, deviceConfigProvider));
    }

    @Override
    public VoiceApi getVoiceApi() {
      // Returns the repository, not the raw provideVoiceApiProvider source. The cast relies on the
      // repository factory producing a VoiceApi.
      return (VoiceApi) provideVoiceRepositoryProvider.get();
    }

    @Override
    public VoiceStreamApi getVoiceStreamApi() {
      // Likewise returns the stream repository. The cast relies on its factory producing a
      // VoiceStreamApi.
      return (VoiceStreamApi) provideVoiceStreamRepositoryProvider.get();
    }
  }
}
