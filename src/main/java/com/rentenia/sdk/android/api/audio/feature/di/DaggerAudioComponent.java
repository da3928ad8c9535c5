/*
 * Builds the object graph behind AudioApi from six inputs: a device config, a scheduler, a vendor
 * component, a transport component, a plugins stream and an optional rx scope. The Builder
 * collects these inputs. Every setter except rxScope rejects null, and build checks that the five
 * required inputs were set before it creates a component. The component's constructor runs five
 * initialize steps, each chaining factories over Supplier fields set by earlier steps. For most
 * audio features the chain runs from transports and request providers, through request-based, Gaia
 * and Lorvevel data providers and a combined data provider, to a data source. getAudio then asks
 * one supplier, which takes all feature data sources, filters, the scheduler, plugins and the rx
 * scope, for the AudioApi.
 */
package com.rentenia.sdk.android.api.audio.feature.di;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideLorvevelAncDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideLorvevelHearingDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideLorvevelTransparencyGainDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideAncDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideAncFilterLorvevelDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideAncFilterDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideAncFilterRequestDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideAncGainLorvevelDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideAncGainDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideAncGainGaiaDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideAncGainRequestDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideAncHearingChangeDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideAncRequestDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideAudioOutputModeDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideGaiaAncDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideGaiaAncFilterDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideGaiaHearingChangeDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideGaiaTransparencyGainDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideHearingChangeLorvevelDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideHearingChangeRequestDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideHearingGaiaDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideHearingInfoDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideTransparencyLorvevelDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideTransparencyDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideTransparencyGaiaDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideTransparencyGainDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideTransparencyGainRequestDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideTransparencyPresetRequestDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideTransparencyRequestDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule_ProvideVolumeControlRequestDataProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.GainModule;
import com.rentenia.sdk.android.api.audio.data.di.GainModule_ProvideLorvevelAncGainRangeFactory;
import com.rentenia.sdk.android.api.audio.data.di.GainModule_ProvideAncGainRangeFactory;
import com.rentenia.sdk.android.api.audio.data.di.GainModule_ProvideGaiaGainConverterFactory;
import com.rentenia.sdk.android.api.audio.data.di.GainModule_ProvideGaiaTransparencyGainConverterFactory;
import com.rentenia.sdk.android.api.audio.data.di.GainModule_ProvideGainContainerFactory;
import com.rentenia.sdk.android.api.audio.data.di.GainModule_ProvideTransparencyGainRangeFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideAncAtRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideAncFilterAtRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideAncFilterRaceRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideAncFilterRpcRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideAncGainRaceRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideAncGainRpcRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideAncRaceRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideAncRpcRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideAncTypeAttributeFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideAudioOutputModeRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideHearingChangeAtRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideHearingChangeRaceRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideHearingChangeRpcRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideHearingInfoFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideRaceRealTimeGainRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideTransparencyAtRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideTransparencyGainAtRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideTransparencyGainRaceRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideTransparencyGainRpcRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideTransparencyPresetAtRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideTransparencyRaceRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideTransparencyRpcRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideVolumeControlAtRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideVolumeControlRaceRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule_ProvideVolumeControlRpcRequestProviderFactory;
import com.rentenia.sdk.android.api.audio.data.di.TransportModule;
import com.rentenia.sdk.android.api.audio.data.di.TransportModule_ProvideByteArrayTransportFactory;
import com.rentenia.sdk.android.api.audio.data.di.TransportModule_ProvideRpcTransportFactory;
import com.rentenia.sdk.android.api.audio.feature.domain.anc.AncApiUnavailable_Factory;
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.AncFilterApiUnavailable_Factory;
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.converter.FilterConverter_Factory;
import com.rentenia.sdk.android.api.audio.feature.domain.ancGain.AncGainApiUnavailable_Factory;
import com.rentenia.sdk.android.api.audio.feature.domain.common.RpcGainConverter_Factory;
import com.rentenia.sdk.android.api.audio.feature.domain.hearingChange.HearingChangeApiUnavailable_Factory;
import com.rentenia.sdk.android.api.audio.feature.domain.outputMode.AudioOutputModeApiUnavailable_Factory;
import com.rentenia.sdk.android.api.audio.feature.domain.transparency.TransparencyApiUnavailable_Factory;
import com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain.TransparencyGainApiUnavailable_Factory;
import com.rentenia.sdk.android.api.audio.feature.domain.transparencyPreset.TransparencyPresetApiUnavailable_Factory;
import com.rentenia.sdk.android.api.audio.feature.domain.volumeControl.VolumeControlApiUnavailable_Factory;
import com.rentenia.sdk.android.api.audio.feature.mapper.AudioOutputModeMapper_Factory;
import com.rentenia.sdk.android.api.audio.feature.mapper.DomainAudioOutputModeMapper_Factory;
import com.rentenia.sdk.android.api.audio.feature.mapper.DomainFilterMapper_Factory;
import com.rentenia.sdk.android.api.audio.feature.mapper.DomainFilterStateMapper_Factory;
import com.rentenia.sdk.android.api.audio.feature.mapper.DomainStateMapper_Factory;
import com.rentenia.sdk.android.api.audio.feature.mapper.FilterMapper_Factory;
import com.rentenia.sdk.android.api.audio.feature.mapper.FilterStateMapper_Factory;
import com.rentenia.sdk.android.api.audio.feature.mapper.HearingChangeMapper_Factory;
import com.rentenia.sdk.android.api.audio.feature.mapper.StateMapper_Factory;
import com.rentenia.sdk.android.api.audio.feature.mapper.TransparencyMapper_Factory;
import com.rentenia.sdk.android.api.external.AudioApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import dagger.internal.DaggerGenerated;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

/**
 * Holds only a private constructor and the static builder() entry point. Every component is
 * therefore made through a Builder, and this outer class is never instantiated.
 */
@DaggerGenerated
public final class DaggerAudioComponent {
  /**
   * Private and empty, so nothing outside this class can create an instance; builder() is the only
   * way in.
   */
  private DaggerAudioComponent() {
  }

  /**
   * Returns a new Builder on each call. Two builders share no state, so inputs set on one never
   * leak into a component built from the other.
   */
  public static AudioComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Accumulates the inputs in plain fields until build is called. The setters return the same
   * Builder so calls can be chained in any order, and a later call to the same setter overwrites
   * the earlier value.
   */
  public static final class Builder implements AudioComponent.Builder {
    /**
     * Each of these fields stays null until its setter runs. build relies on that null to detect a
     * required input that was never supplied.
     */
    private DeviceConfig deviceConfig;

    private SchedulerProvider scheduler;

    private VendorComponent vendorComponent;

    private CoroutineRxScope rxScopeHolderUnused;

    /**
     * The one input that may remain null through build. It is handed on unchanged and wrapped with
     * createNullable in the component.
     */
    private CoroutineRxScope rxScope;

    private Observable plugins;

    private TransportComponent transportComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a null config fails at the call site
     * rather than later in build. Calling it twice keeps the second value.
     */
    @Override
    public Builder deviceConfig(DeviceConfig arg0) {
      Objects.requireNonNull(arg0);
      this.deviceConfig = arg0;
      return this;
    }

    /**
     * Same null rule as deviceConfig. The scheduler reaches the Gaia and Lorvevel hearing data
     * providers and the final audio factory.
     */
    @Override
    public Builder scheduler(SchedulerProvider arg0) {
      Objects.requireNonNull(arg0);
      this.scheduler = arg0;
      return this;
    }

    /**
     * Same null rule. The vendor component is read only by the Gaia and Lorvevel hearing data
     * providers set up in the first initialize step.
     */
    @Override
    public Builder vendorComponent(VendorComponent arg0) {
      Objects.requireNonNull(arg0);
      this.vendorComponent = arg0;
      return this;
    }

    /**
     * No null check here, unlike the other setters, and build does not check rxScope either. A
     * caller may skip this setter or pass null, and the component still builds.
     */
    @Override
    public Builder rxScope(@Nullable CoroutineRxScope arg0) {
      this.rxScope = arg0;
      return this;
    }

    /**
     * Takes a raw Observable, so the element type of the plugins stream is not checked here. Null
     * is rejected like the other required inputs.
     */
    @Override
    public Builder plugins(Observable arg0) {
      Objects.requireNonNull(arg0);
      this.plugins = arg0;
      return this;
    }

    /**
     * Same null rule. Both transports are derived from this component together with the device
     * config.
     */
    @Override
    public Builder transportComponent(TransportComponent arg0) {
      Objects.requireNonNull(arg0);
      this.transportComponent = arg0;
      return this;
    }

    /**
     * Checks the five required inputs in a fixed order. Dagger's checkBuilderRequirement throws
     * IllegalStateException on the first one still null. For example, a builder given only
     * deviceConfig and scheduler fails on the VendorComponent check, and the plugins and
     * transportComponent checks are never reached. rxScope is not checked.
     */
    @Override
    public AudioComponent build() {
      Preconditions.checkBuilderRequirement(deviceConfig, DeviceConfig.class);
      Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(vendorComponent, VendorComponent.class);
      Preconditions.checkBuilderRequirement(plugins, Observable.class);
      Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
      // Creates fresh module instances on every build. Each call therefore yields an independent
      // component with its own supplier fields, even when the same inputs are passed to it again.
      return new AudioComponentImpl(new AudioApiModule(), new FeaturesModule(), new DataSourceModule(), new TransportModule(), new RequestProviderModule(), new GainModule(), new AudioDataProviderModule(), deviceConfig, scheduler, vendorComponent, rxScope, plugins, transportComponent);
    }
  }

  /**
   * Owns every Supplier in the audio graph. Each supplier is set once during construction and is
   * then read by getAudio through provideAudioProvider.
   */
  public static final class AudioComponentImpl implements AudioComponent {
    /**
     * The fields use the raw Supplier type. Element types are not checked at assignment, only
     * where a value is cast, as in getAudio(). The fields are non-final because they are assigned
     * in the initialize steps rather than directly in the constructor.
     */
    Supplier bindAncApiProvider;

    Supplier bindAncFilterApiProvider;

    Supplier bindAncGainApiProvider;

    Supplier bindAudioOutputModeApiProvider;

    Supplier bindAudioOutputModeMapperProvider;

    Supplier bindDomainAudioOutputModeMapperProvider;

    Supplier bindDomainFilterMapperProvider;

    Supplier bindDomainFilterStateMapperProvider;

    Supplier bindDomainStateMapperProvider;

    Supplier bindFilterMapperProvider;

    Supplier bindFilterStateMapperProvider;

    Supplier bindHearingChangeApiProvider;

    Supplier bindHearingChangeMapperProvider;

    Supplier bindStateMapperProvider;

    Supplier bindTransparencyApiProvider;

    Supplier bindTransparencyGainApiProvider;

    Supplier bindTransparencyMapperProvider;

    Supplier bindTransparencyPresetApiProvider;

    Supplier bindVolumeControlApiProvider;

    /**
     * Wraps the device config passed to build. It is set first because most factories below take
     * it, including both transports, the request data providers, the combined data providers and
     * every data source.
     */
    Supplier deviceConfigProvider;

    /**
     * The unwrapped mapper factory, kept so it can be wrapped again in
     * bindDomainFilterStateMapperProvider. The same pattern applies to filterStateMapperProvider
     * and transparencyMapperProvider.
     */
    Supplier domainFilterStateMapperProvider;

    Supplier filterStateMapperProvider;

    /**
     * One mock-device supplier is shared by seven data sources: hearing change, ANC, ANC filter,
     * ANC gain, transparency, transparency gain and transparency preset. The volume control data
     * source and the output mode API factory do not take it.
     */
    Supplier getMockDeviceProvider;

    Supplier pluginsProvider;

    Supplier provideLorvevelAncDataProvider;

    Supplier provideLorvevelAncGainRangeProvider;

    Supplier provideLorvevelHearingDataProvider;

    Supplier provideLorvevelTransparencyGainDataProvider;

    Supplier provideAncAtRequestProvider;

    Supplier provideAncDataProvider;

    Supplier provideAncDataSourceProvider;

    Supplier provideAncFilterLorvevelDataProvider;

    Supplier provideAncFilterAtRequestProvider;

    Supplier provideAncFilterDataProvider;

    Supplier provideAncFilterDataSourceProvider;

    Supplier provideAncFilterRaceRequestProvider;

    Supplier provideAncFilterRequestDataProvider;

    Supplier provideAncFilterRpcRequestProvider;

    Supplier provideAncFiltersProvider;

    Supplier provideAncGainLorvevelDataProvider;

    Supplier provideAncGainDataProvider;

    Supplier provideAncGainDataSourceProvider;

    Supplier provideAncGainGaiaDataProvider;

    Supplier provideAncGainRaceRequestProvider;

    Supplier provideAncGainRangeProvider;

    Supplier provideAncGainRequestDataProvider;

    Supplier provideAncGainRpcRequestProvider;

    Supplier provideAncHearingChangeDataProvider;

    Supplier provideAncRaceRequestProvider;

    Supplier provideAncRequestDataProvider;

    Supplier provideAncRpcRequestProvider;

    /**
     * Built from the device config and shared by two factories, the ANC race request provider and
     * the ANC filter race request provider.
     */
    Supplier provideAncTypeAttributeProvider;

    /**
     * Shared by the Gaia and Lorvevel hearing providers, the transparency request data provider
     * and the final audio factory.
     */
    Supplier provideAtFiltersProvider;

    Supplier provideAudioOutputModeApiProvider;

    Supplier provideAudioOutputModeDataProvider;

    Supplier provideAudioOutputModeRequestProvider;

    /**
     * The root supplier. getAudio reads only this one, and every other field exists to feed it
     * directly or indirectly.
     */
    Supplier provideAudioProvider;

    /**
     * This transport and the RPC transport below come from the same transport component and device
     * config. Most request data providers take both.
     */
    Supplier provideByteArrayTransportProvider;

    Supplier provideGaiaAncDataProvider;

    Supplier provideGaiaAncFilterDataProvider;

    Supplier provideGaiaGainConverterProvider;

    Supplier provideGaiaHearingChangeDataProvider;

    Supplier provideGaiaTransparencyGainConverterProvider;

    Supplier provideGaiaTransparencyGainDataProvider;

    /**
     * Consumed only by the transparency gain AT request provider.
     */
    Supplier provideGainContainerProvider;

    Supplier provideHearingChangeLorvevelDataProvider;

    Supplier provideHearingChangeAtRequestProvider;

    Supplier provideHearingChangeDataSourceProvider;

    Supplier provideHearingChangeRaceRequestProvider;

    Supplier provideHearingChangeRequestDataProvider;

    Supplier provideHearingChangeRpcRequestProvider;

    Supplier provideHearingGaiaDataProvider;

    Supplier provideHearingInfoDataProvider;

    Supplier provideHearingInfoProvider;

    Supplier provideRaceRealTimeGainRequestProvider;

    Supplier provideRpcTransportProvider;

    Supplier provideTransparencyLorvevelDataProvider;

    Supplier provideTransparencyAtRequestProvider;

    Supplier provideTransparencyDataProvider;

    Supplier provideTransparencyDataSourceProvider;

    Supplier provideTransparencyGaiaDataProvider;

    Supplier provideTransparencyGainAtRequestProvider;

    Supplier provideTransparencyGainDataProvider;

    Supplier provideTransparencyGainDataSourceProvider;

    Supplier provideTransparencyGainRaceRequestProvider;

    /**
     * Shared by two race request providers: the transparency gain one and the real-time gain one.
     */
    Supplier provideTransparencyGainRangeProvider;

    Supplier provideTransparencyGainRequestDataProvider;

    Supplier provideTransparencyGainRpcRequestProvider;

    Supplier provideTransparencyPresetAtRequestProvider;

    Supplier provideTransparencyPresetDataSourceProvider;

    Supplier provideTransparencyPresetRequestDataProvider;

    Supplier provideTransparencyRaceRequestProvider;

    Supplier provideTransparencyRequestDataProvider;

    Supplier provideTransparencyRpcRequestProvider;

    Supplier provideVolumeControlAtRequestProvider;

    Supplier provideVolumeControlDataSourceProvider;

    Supplier provideVolumeControlRaceRequestProvider;

    Supplier provideVolumeControlRequestDataProvider;

    Supplier provideVolumeControlRpcRequestProvider;

    /**
     * May hold a null scope, because the rx scope input is optional and created with
     * createNullable.
     */
    Supplier rxScopeProvider;

    Supplier schedulerProvider;

    Supplier transparencyMapperProvider;

    Supplier transportComponentProvider;

    Supplier vendorComponentProvider;

    private final AudioComponentImpl audioComponentImpl = this;

    /**
     * Does no wiring of its own beyond the five initialize calls. All module instances and inputs
     * are passed unchanged to every step, whether or not that step reads them.
     */
    public AudioComponentImpl(AudioApiModule audioApiModuleParam,
        FeaturesModule featuresModuleParam, DataSourceModule dataSourceModuleParam,
        TransportModule transportModuleParam, RequestProviderModule requestProviderModuleParam,
        GainModule gainModuleParam, AudioDataProviderModule audioDataProviderModuleParam,
        DeviceConfig deviceConfigParam, SchedulerProvider schedulerParam,
        VendorComponent vendorComponentParam, CoroutineRxScope rxScopeParam,
        Observable pluginsParam, TransportComponent transportComponentParam) {
      // The order of these five calls matters. Each step reads fields assigned by earlier steps,
      // and a field read before it is assigned is still null when it is handed to a factory. For
      // example, initialize2 uses the hearing Gaia, hearing Lorvevel and mock device providers set
      // in initialize.
      initialize(audioApiModuleParam, featuresModuleParam, dataSourceModuleParam, transportModuleParam, requestProviderModuleParam, gainModuleParam, audioDataProviderModuleParam, deviceConfigParam, schedulerParam, vendorComponentParam, rxScopeParam, pluginsParam, transportComponentParam);
      initialize2(audioApiModuleParam, featuresModuleParam, dataSourceModuleParam, transportModuleParam, requestProviderModuleParam, gainModuleParam, audioDataProviderModuleParam, deviceConfigParam, schedulerParam, vendorComponentParam, rxScopeParam, pluginsParam, transportComponentParam);
      initialize3(audioApiModuleParam, featuresModuleParam, dataSourceModuleParam, transportModuleParam, requestProviderModuleParam, gainModuleParam, audioDataProviderModuleParam, deviceConfigParam, schedulerParam, vendorComponentParam, rxScopeParam, pluginsParam, transportComponentParam);
      initialize4(audioApiModuleParam, featuresModuleParam, dataSourceModuleParam, transportModuleParam, requestProviderModuleParam, gainModuleParam, audioDataProviderModuleParam, deviceConfigParam, schedulerParam, vendorComponentParam, rxScopeParam, pluginsParam, transportComponentParam);
      // Runs last because the audio factory in this step takes data sources created in all four
      // earlier steps, plus the plugins and rx scope suppliers created in this step itself.
      initialize5(audioApiModuleParam, featuresModuleParam, dataSourceModuleParam, transportModuleParam, requestProviderModuleParam, gainModuleParam, audioDataProviderModuleParam, deviceConfigParam, schedulerParam, vendorComponentParam, rxScopeParam, pluginsParam, transportComponentParam);
    }

    /**
     * Sets up the transports and then the full hearing change chain. It also creates the shared
     * pieces that later steps reuse: the hearing info data, the Gaia and Lorvevel hearing
     * providers, the AT filters and the mock device.
     */
    private void initialize(final AudioApiModule audioApiModuleParam,
        final FeaturesModule featuresModuleParam, final DataSourceModule dataSourceModuleParam,
        final TransportModule transportModuleParam,
        final RequestProviderModule requestProviderModuleParam, final GainModule gainModuleParam,
        final AudioDataProviderModule audioDataProviderModuleParam,
        final DeviceConfig deviceConfigParam, final SchedulerProvider schedulerParam,
        final VendorComponent vendorComponentParam, final CoroutineRxScope rxScopeParam,
        final Observable pluginsParam, final TransportComponent transportComponentParam) {
      // Assigned before anything else because the transport factories two lines below already take
      // it.
      this.deviceConfigProvider = InstanceFactory.create(deviceConfigParam);
      // The API binding for hearing change comes from the Unavailable factory and is wrapped in
      // DoubleCheck. Each feature later gets its own Unavailable binding in the same way.
      this.bindHearingChangeApiProvider = DoubleCheck.provider(HearingChangeApiUnavailable_Factory.create());
      // Must be set before the two transport factories that follow, since both take it.
      this.transportComponentProvider = InstanceFactory.create(transportComponentParam);
      this.provideByteArrayTransportProvider = DoubleCheck.provider(TransportModule_ProvideByteArrayTransportFactory.create(transportModuleParam, transportComponentProvider, deviceConfigProvider));
      this.provideRpcTransportProvider = DoubleCheck.provider(TransportModule_ProvideRpcTransportFactory.create(transportModuleParam, transportComponentProvider, deviceConfigProvider));
      this.provideHearingChangeAtRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideHearingChangeAtRequestProviderFactory.create(requestProviderModuleParam));
      this.provideHearingChangeRaceRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideHearingChangeRaceRequestProviderFactory.create(requestProviderModuleParam));
      // RpcGainConverter_Factory.create() is called inline rather than stored in a field. The
      // later ANC gain and transparency gain data sources create their own in the same way.
      this.provideHearingChangeRpcRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideHearingChangeRpcRequestProviderFactory.create(requestProviderModuleParam, RpcGainConverter_Factory.create()));
      this.provideHearingInfoProvider = DoubleCheck.provider(RequestProviderModule_ProvideHearingInfoFactory.create(requestProviderModuleParam));
      // Hearing info data uses only the RPC transport plus the hearing info request. It is reused
      // beyond hearing change by the ANC filter, ANC gain and transparency gain data sources.
      this.provideHearingInfoDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideHearingInfoDataProviderFactory.create(audioDataProviderModuleParam, provideRpcTransportProvider, provideHearingInfoProvider));
      // The request-based branch takes both transports, the AT, race and RPC request providers,
      // hearing info data and the device config. Every supplier passed here must already be
      // assigned above.
      this.provideHearingChangeRequestDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideHearingChangeRequestDataProviderFactory.create(audioDataProviderModuleParam, provideByteArrayTransportProvider, provideRpcTransportProvider, provideHearingChangeAtRequestProvider, provideHearingChangeRaceRequestProvider, provideHearingChangeRpcRequestProvider, provideHearingInfoDataProvider, deviceConfigProvider));
      // The vendor and scheduler wrappers must be created here, before the Gaia and Lorvevel
      // hearing providers that take them.
      this.vendorComponentProvider = InstanceFactory.create(vendorComponentParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // Both Gaia converters feed only the Gaia hearing provider.
      this.provideGaiaGainConverterProvider = DoubleCheck.provider(GainModule_ProvideGaiaGainConverterFactory.create(gainModuleParam));
      this.provideGaiaTransparencyGainConverterProvider = DoubleCheck.provider(GainModule_ProvideGaiaTransparencyGainConverterFactory.create(gainModuleParam));
      // The AT filters must exist before the Gaia and Lorvevel hearing providers below, which both
      // take them. The transparency request data and the audio API factory use them later as well.
      this.provideAtFiltersProvider = DoubleCheck.provider(FeaturesModule_ProvideAtFiltersFactory.create(featuresModuleParam, deviceConfigProvider));
      this.provideHearingGaiaDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideHearingGaiaDataProviderFactory.create(audioDataProviderModuleParam, vendorComponentProvider, schedulerProvider, provideGaiaGainConverterProvider, provideGaiaTransparencyGainConverterProvider, provideAtFiltersProvider));
      // Derived only from the shared Gaia hearing provider. ANC, ANC filter, ANC gain,
      // transparency and transparency gain later derive their Gaia variants from it in the same
      // way.
      this.provideGaiaHearingChangeDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideGaiaHearingChangeDataProviderFactory.create(audioDataProviderModuleParam, provideHearingGaiaDataProvider));
      this.provideLorvevelAncGainRangeProvider = DoubleCheck.provider(GainModule_ProvideLorvevelAncGainRangeFactory.create(gainModuleParam));
      // Plays the same shared role for the Lorvevel variants. It also takes the Lorvevel ANC gain
      // range created just above, which is why that range must be created first.
      this.provideLorvevelHearingDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideLorvevelHearingDataProviderFactory.create(audioDataProviderModuleParam, vendorComponentProvider, schedulerProvider, provideLorvevelAncGainRangeProvider, deviceConfigProvider, provideAtFiltersProvider));
      this.provideHearingChangeLorvevelDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideHearingChangeLorvevelDataProviderFactory.create(audioDataProviderModuleParam, provideLorvevelHearingDataProvider));
      // Combines the request-based, Gaia and Lorvevel variants with the device config. The same
      // shape repeats for ANC, ANC filter, ANC gain, transparency and transparency gain.
      this.provideAncHearingChangeDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideAncHearingChangeDataProviderFactory.create(audioDataProviderModuleParam, deviceConfigProvider, provideHearingChangeRequestDataProvider, provideGaiaHearingChangeDataProvider, provideHearingChangeLorvevelDataProvider));
      this.bindHearingChangeMapperProvider = DoubleCheck.provider(HearingChangeMapper_Factory.create());
      // Created in this first step because the hearing change data source on the next line already
      // needs it.
      this.getMockDeviceProvider = DoubleCheck.provider(DataSourceModule_GetMockDeviceFactory.create(dataSourceModuleParam));
      // Not wrapped in DoubleCheck, unlike the data providers feeding it. It combines the
      // unavailable API, the combined hearing change data, the mapper and the mock device, and its
      // only consumer is the audio factory.
      this.provideHearingChangeDataSourceProvider = DataSourceModule_ProvideHearingChangeDataSourceFactory.create(dataSourceModuleParam, deviceConfigProvider, bindHearingChangeApiProvider, provideAncHearingChangeDataProvider, bindHearingChangeMapperProvider, getMockDeviceProvider);
    }

    /**
     * Builds the ANC chain through to its data source, plus the ANC filter chain up to its
     * combined data provider, its state mappers and the ANC filters list.
     */
    private void initialize2(final AudioApiModule audioApiModuleParam,
        final FeaturesModule featuresModuleParam, final DataSourceModule dataSourceModuleParam,
        final TransportModule transportModuleParam,
        final RequestProviderModule requestProviderModuleParam, final GainModule gainModuleParam,
        final AudioDataProviderModule audioDataProviderModuleParam,
        final DeviceConfig deviceConfigParam, final SchedulerProvider schedulerParam,
        final VendorComponent vendorComponentParam, final CoroutineRxScope rxScopeParam,
        final Observable pluginsParam, final TransportComponent transportComponentParam) {
      this.bindAncApiProvider = DoubleCheck.provider(AncApiUnavailable_Factory.create());
      // Shared by the ANC and ANC filter race request providers, so it must precede both.
      this.provideAncTypeAttributeProvider = DoubleCheck.provider(RequestProviderModule_ProvideAncTypeAttributeFactory.create(requestProviderModuleParam, deviceConfigProvider));
      this.provideAncRaceRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideAncRaceRequestProviderFactory.create(requestProviderModuleParam, provideAncTypeAttributeProvider));
      this.provideAncAtRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideAncAtRequestProviderFactory.create(requestProviderModuleParam));
      this.provideAncRpcRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideAncRpcRequestProviderFactory.create(requestProviderModuleParam));
      // Arguments follow the factory's parameter order. The race request is passed before the AT
      // request here, the reverse of the hearing change call, so copying one call to write another
      // needs care.
      this.provideAncRequestDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideAncRequestDataProviderFactory.create(audioDataProviderModuleParam, provideByteArrayTransportProvider, provideRpcTransportProvider, provideAncRaceRequestProvider, provideAncAtRequestProvider, provideAncRpcRequestProvider, deviceConfigProvider));
      this.provideGaiaAncDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideGaiaAncDataProviderFactory.create(audioDataProviderModuleParam, provideHearingGaiaDataProvider));
      this.provideLorvevelAncDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideLorvevelAncDataProviderFactory.create(audioDataProviderModuleParam, provideLorvevelHearingDataProvider));
      // Chooses among the request, Gaia and Lorvevel ANC branches together with the device config,
      // matching the combined hearing change provider.
      this.provideAncDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideAncDataProviderFactory.create(audioDataProviderModuleParam, deviceConfigProvider, provideAncRequestDataProvider, provideGaiaAncDataProvider, provideLorvevelAncDataProvider));
      // The two state mappers are shared widely: by the ANC data source, the filter-state mappers
      // built from them, the transparency mapper, and the transparency and transparency preset
      // data sources.
      this.bindStateMapperProvider = DoubleCheck.provider(StateMapper_Factory.create());
      this.bindDomainStateMapperProvider = DoubleCheck.provider(DomainStateMapper_Factory.create());
      // Passes the state mapper before the domain state mapper. The transparency and preset data
      // sources pass them in the opposite order.
      this.provideAncDataSourceProvider = DataSourceModule_ProvideAncDataSourceFactory.create(dataSourceModuleParam, deviceConfigProvider, bindAncApiProvider, provideAncDataProvider, bindStateMapperProvider, bindDomainStateMapperProvider, getMockDeviceProvider);
      this.bindAncFilterApiProvider = DoubleCheck.provider(AncFilterApiUnavailable_Factory.create());
      this.provideAncFilterRaceRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideAncFilterRaceRequestProviderFactory.create(requestProviderModuleParam, provideAncTypeAttributeProvider));
      this.provideAncFilterAtRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideAncFilterAtRequestProviderFactory.create(requestProviderModuleParam));
      this.provideAncFilterRpcRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideAncFilterRpcRequestProviderFactory.create(requestProviderModuleParam));
      this.provideAncFilterRequestDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideAncFilterRequestDataProviderFactory.create(audioDataProviderModuleParam, provideByteArrayTransportProvider, provideRpcTransportProvider, provideAncFilterRaceRequestProvider, provideAncFilterAtRequestProvider, provideAncFilterRpcRequestProvider, deviceConfigProvider));
      this.provideGaiaAncFilterDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideGaiaAncFilterDataProviderFactory.create(audioDataProviderModuleParam, provideHearingGaiaDataProvider));
      this.provideAncFilterLorvevelDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideAncFilterLorvevelDataProviderFactory.create(audioDataProviderModuleParam, provideLorvevelHearingDataProvider));
      this.provideAncFilterDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideAncFilterDataProviderFactory.create(audioDataProviderModuleParam, deviceConfigProvider, provideAncFilterRequestDataProvider, provideGaiaAncFilterDataProvider, provideAncFilterLorvevelDataProvider));
      // Depends on the domain state mapper created above, so that line must stay earlier.
      this.domainFilterStateMapperProvider = DomainFilterStateMapper_Factory.create(bindDomainStateMapperProvider);
      this.bindDomainFilterStateMapperProvider = DoubleCheck.provider(domainFilterStateMapperProvider);
      // Likewise built on the state mapper, then wrapped on the next line before the ANC filter
      // data source uses it.
      this.filterStateMapperProvider = FilterStateMapper_Factory.create(bindStateMapperProvider);
      this.bindFilterStateMapperProvider = DoubleCheck.provider(filterStateMapperProvider);
      // Created from the device config. Its consumers are the ANC filter data source and the final
      // audio factory.
      this.provideAncFiltersProvider = DoubleCheck.provider(FeaturesModule_ProvideAncFiltersFactory.create(featuresModuleParam, deviceConfigProvider));
    }

    /**
     * Finishes the ANC filter data source, then builds ANC gain and volume control and the first
     * half of transparency.
     */
    private void initialize3(final AudioApiModule audioApiModuleParam,
        final FeaturesModule featuresModuleParam, final DataSourceModule dataSourceModuleParam,
        final TransportModule transportModuleParam,
        final RequestProviderModule requestProviderModuleParam, final GainModule gainModuleParam,
        final AudioDataProviderModule audioDataProviderModuleParam,
        final DeviceConfig deviceConfigParam, final SchedulerProvider schedulerParam,
        final VendorComponent vendorComponentParam, final CoroutineRxScope rxScopeParam,
        final Observable pluginsParam, final TransportComponent transportComponentParam) {
      // Unlike the other data sources, this one takes two combined data providers, ANC filter and
      // ANC. It also takes hearing info data, both filter-state mappers, a fresh FilterConverter
      // factory, the ANC filters list and the mock device.
      this.provideAncFilterDataSourceProvider = DataSourceModule_ProvideAncFilterDataSourceFactory.create(dataSourceModuleParam, deviceConfigProvider, bindAncFilterApiProvider, provideAncFilterDataProvider, provideAncDataProvider, provideHearingInfoDataProvider, bindDomainFilterStateMapperProvider, bindFilterStateMapperProvider, FilterConverter_Factory.create(), provideAncFiltersProvider, getMockDeviceProvider);
      this.bindAncGainApiProvider = DoubleCheck.provider(AncGainApiUnavailable_Factory.create());
      // This ANC gain range is distinct from the Lorvevel ANC gain range in the first step, and
      // only the ANC gain race request takes it.
      this.provideAncGainRangeProvider = DoubleCheck.provider(GainModule_ProvideAncGainRangeFactory.create(gainModuleParam));
      this.provideAncGainRaceRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideAncGainRaceRequestProviderFactory.create(requestProviderModuleParam, provideAncGainRangeProvider));
      this.provideAncGainRpcRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideAncGainRpcRequestProviderFactory.create(requestProviderModuleParam));
      // The ANC gain request branch has no AT request provider, only race and RPC, beside both
      // transports and the device config.
      this.provideAncGainRequestDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideAncGainRequestDataProviderFactory.create(audioDataProviderModuleParam, provideByteArrayTransportProvider, provideRpcTransportProvider, provideAncGainRaceRequestProvider, provideAncGainRpcRequestProvider, deviceConfigProvider));
      this.provideAncGainGaiaDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideAncGainGaiaDataProviderFactory.create(audioDataProviderModuleParam, provideHearingGaiaDataProvider));
      this.provideAncGainLorvevelDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideAncGainLorvevelDataProviderFactory.create(audioDataProviderModuleParam, provideLorvevelHearingDataProvider));
      this.provideAncGainDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideAncGainDataProviderFactory.create(audioDataProviderModuleParam, deviceConfigProvider, provideAncGainRequestDataProvider, provideAncGainGaiaDataProvider, provideAncGainLorvevelDataProvider));
      // The domain filter mapper is reused by the transparency gain data source in the next step.
      // The plain filter mapper below is used only by ANC gain.
      this.bindDomainFilterMapperProvider = DoubleCheck.provider(DomainFilterMapper_Factory.create());
      this.bindFilterMapperProvider = DoubleCheck.provider(FilterMapper_Factory.create());
      // Takes hearing info data and an inline RPC gain converter factory in addition to the usual
      // API, data, mappers and mock device.
      this.provideAncGainDataSourceProvider = DataSourceModule_ProvideAncGainDataSourceFactory.create(dataSourceModuleParam, deviceConfigProvider, bindAncGainApiProvider, provideAncGainDataProvider, provideHearingInfoDataProvider, bindDomainFilterMapperProvider, bindFilterMapperProvider, RpcGainConverter_Factory.create(), getMockDeviceProvider);
      // Volume control has the same AT, race and RPC request trio as the other features, but its
      // chain stops at the request data provider.
      this.bindVolumeControlApiProvider = DoubleCheck.provider(VolumeControlApiUnavailable_Factory.create());
      this.provideVolumeControlAtRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideVolumeControlAtRequestProviderFactory.create(requestProviderModuleParam));
      this.provideVolumeControlRaceRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideVolumeControlRaceRequestProviderFactory.create(requestProviderModuleParam));
      this.provideVolumeControlRpcRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideVolumeControlRpcRequestProviderFactory.create(requestProviderModuleParam));
      this.provideVolumeControlRequestDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideVolumeControlRequestDataProviderFactory.create(audioDataProviderModuleParam, provideByteArrayTransportProvider, provideRpcTransportProvider, provideVolumeControlAtRequestProvider, provideVolumeControlRaceRequestProvider, provideVolumeControlRpcRequestProvider, deviceConfigProvider));
      // Volume control takes only the request-based data. It gets no Gaia or Lorvevel variants, no
      // mappers and no mock device.
      this.provideVolumeControlDataSourceProvider = DataSourceModule_ProvideVolumeControlDataSourceFactory.create(dataSourceModuleParam, deviceConfigProvider, bindVolumeControlApiProvider, provideVolumeControlRequestDataProvider);
      this.bindTransparencyApiProvider = DoubleCheck.provider(TransparencyApiUnavailable_Factory.create());
      this.provideTransparencyAtRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideTransparencyAtRequestProviderFactory.create(requestProviderModuleParam));
      this.provideTransparencyRaceRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideTransparencyRaceRequestProviderFactory.create(requestProviderModuleParam));
      this.provideTransparencyRpcRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideTransparencyRpcRequestProviderFactory.create(requestProviderModuleParam));
      // Differs from the other request data providers by also taking the AT filters from the first
      // step.
      this.provideTransparencyRequestDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideTransparencyRequestDataProviderFactory.create(audioDataProviderModuleParam, provideByteArrayTransportProvider, provideRpcTransportProvider, provideTransparencyAtRequestProvider, provideTransparencyRaceRequestProvider, provideTransparencyRpcRequestProvider, provideAtFiltersProvider, deviceConfigProvider));
      // The Gaia and Lorvevel transparency branches are created here, and the combined provider
      // that joins them is created in the next step.
      this.provideTransparencyGaiaDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideTransparencyGaiaDataProviderFactory.create(audioDataProviderModuleParam, provideHearingGaiaDataProvider));
      this.provideTransparencyLorvevelDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideTransparencyLorvevelDataProviderFactory.create(audioDataProviderModuleParam, provideLorvevelHearingDataProvider));
    }

    /**
     * Completes transparency, then builds transparency gain, transparency preset, and the output
     * mode pieces short of its API.
     */
    private void initialize4(final AudioApiModule audioApiModuleParam,
        final FeaturesModule featuresModuleParam, final DataSourceModule dataSourceModuleParam,
        final TransportModule transportModuleParam,
        final RequestProviderModule requestProviderModuleParam, final GainModule gainModuleParam,
        final AudioDataProviderModule audioDataProviderModuleParam,
        final DeviceConfig deviceConfigParam, final SchedulerProvider schedulerParam,
        final VendorComponent vendorComponentParam, final CoroutineRxScope rxScopeParam,
        final Observable pluginsParam, final TransportComponent transportComponentParam) {
      // Joins the three transparency branches created in the previous step, so it must run after
      // initialize3.
      this.provideTransparencyDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideTransparencyDataProviderFactory.create(audioDataProviderModuleParam, deviceConfigProvider, provideTransparencyRequestDataProvider, provideTransparencyGaiaDataProvider, provideTransparencyLorvevelDataProvider));
      // Passes the domain state mapper before the state mapper, the reverse of the ANC data source
      // call.
      this.provideTransparencyDataSourceProvider = DataSourceModule_ProvideTransparencyDataSourceFactory.create(dataSourceModuleParam, deviceConfigProvider, bindTransparencyApiProvider, provideTransparencyDataProvider, bindDomainStateMapperProvider, bindStateMapperProvider, getMockDeviceProvider);
      this.bindTransparencyGainApiProvider = DoubleCheck.provider(TransparencyGainApiUnavailable_Factory.create());
      // Only the transparency gain AT request provider takes this container.
      this.provideGainContainerProvider = DoubleCheck.provider(GainModule_ProvideGainContainerFactory.create(gainModuleParam));
      this.provideTransparencyGainAtRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideTransparencyGainAtRequestProviderFactory.create(requestProviderModuleParam, provideGainContainerProvider));
      this.provideTransparencyGainRangeProvider = DoubleCheck.provider(GainModule_ProvideTransparencyGainRangeFactory.create(gainModuleParam));
      this.provideTransparencyGainRaceRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideTransparencyGainRaceRequestProviderFactory.create(requestProviderModuleParam, provideTransparencyGainRangeProvider));
      this.provideTransparencyGainRpcRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideTransparencyGainRpcRequestProviderFactory.create(requestProviderModuleParam));
      // Uses the same transparency gain range as the race request provider above, so the range
      // must be created before either.
      this.provideRaceRealTimeGainRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideRaceRealTimeGainRequestProviderFactory.create(requestProviderModuleParam, provideTransparencyGainRangeProvider));
      // Takes five request providers. One of them is the transparency race request provider from
      // initialize3, so this line cannot move before that step.
      this.provideTransparencyGainRequestDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideTransparencyGainRequestDataProviderFactory.create(audioDataProviderModuleParam, provideByteArrayTransportProvider, provideRpcTransportProvider, provideTransparencyGainAtRequestProvider, provideTransparencyGainRaceRequestProvider, provideTransparencyGainRpcRequestProvider, provideTransparencyRaceRequestProvider, provideRaceRealTimeGainRequestProvider, deviceConfigProvider));
      this.provideGaiaTransparencyGainDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideGaiaTransparencyGainDataProviderFactory.create(audioDataProviderModuleParam, provideHearingGaiaDataProvider));
      this.provideLorvevelTransparencyGainDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideLorvevelTransparencyGainDataProviderFactory.create(audioDataProviderModuleParam, provideLorvevelHearingDataProvider));
      this.provideTransparencyGainDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideTransparencyGainDataProviderFactory.create(audioDataProviderModuleParam, deviceConfigProvider, provideTransparencyGainRequestDataProvider, provideGaiaTransparencyGainDataProvider, provideLorvevelTransparencyGainDataProvider));
      // Built on the shared state mapper and then wrapped on the next line. The transparency gain
      // data source is its only consumer.
      this.transparencyMapperProvider = TransparencyMapper_Factory.create(bindStateMapperProvider);
      this.bindTransparencyMapperProvider = DoubleCheck.provider(transparencyMapperProvider);
      // Mixes the domain filter mapper from the ANC gain setup with the transparency mapper, and
      // also takes hearing info data and an inline RPC gain converter factory.
      this.provideTransparencyGainDataSourceProvider = DataSourceModule_ProvideTransparencyGainDataSourceFactory.create(dataSourceModuleParam, deviceConfigProvider, bindTransparencyGainApiProvider, provideTransparencyGainDataProvider, bindDomainFilterMapperProvider, bindTransparencyMapperProvider, provideHearingInfoDataProvider, RpcGainConverter_Factory.create(), getMockDeviceProvider);
      this.bindTransparencyPresetApiProvider = DoubleCheck.provider(TransparencyPresetApiUnavailable_Factory.create());
      this.provideTransparencyPresetAtRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideTransparencyPresetAtRequestProviderFactory.create(requestProviderModuleParam));
      // Transparency preset uses only the byte array transport and an AT request provider. It has
      // no RPC transport, race request, Gaia or Lorvevel branch, and no combined data provider.
      this.provideTransparencyPresetRequestDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideTransparencyPresetRequestDataProviderFactory.create(audioDataProviderModuleParam, provideByteArrayTransportProvider, provideTransparencyPresetAtRequestProvider, deviceConfigProvider));
      this.provideTransparencyPresetDataSourceProvider = DataSourceModule_ProvideTransparencyPresetDataSourceFactory.create(dataSourceModuleParam, deviceConfigProvider, bindTransparencyPresetApiProvider, provideTransparencyPresetRequestDataProvider, bindDomainStateMapperProvider, bindStateMapperProvider, getMockDeviceProvider);
      this.bindAudioOutputModeApiProvider = DoubleCheck.provider(AudioOutputModeApiUnavailable_Factory.create());
      this.provideAudioOutputModeRequestProvider = DoubleCheck.provider(RequestProviderModule_ProvideAudioOutputModeRequestProviderFactory.create(requestProviderModuleParam));
      // The output mode data provider takes the RPC transport but not the byte array transport,
      // along with its request provider and the device config.
      this.provideAudioOutputModeDataProvider = DoubleCheck.provider(AudioDataProviderModule_ProvideAudioOutputModeDataProviderFactory.create(audioDataProviderModuleParam, deviceConfigProvider, provideRpcTransportProvider, provideAudioOutputModeRequestProvider));
      this.bindDomainAudioOutputModeMapperProvider = DoubleCheck.provider(DomainAudioOutputModeMapper_Factory.create());
      this.bindAudioOutputModeMapperProvider = DoubleCheck.provider(AudioOutputModeMapper_Factory.create());
    }

    /**
     * Creates the output mode API, wraps the plugins and rx scope, and then builds the root audio
     * supplier from everything set earlier.
     */
    private void initialize5(final AudioApiModule audioApiModuleParam,
        final FeaturesModule featuresModuleParam, final DataSourceModule dataSourceModuleParam,
        final TransportModule transportModuleParam,
        final RequestProviderModule requestProviderModuleParam, final GainModule gainModuleParam,
        final AudioDataProviderModule audioDataProviderModuleParam,
        final DeviceConfig deviceConfigParam, final SchedulerProvider schedulerParam,
        final VendorComponent vendorComponentParam, final CoroutineRxScope rxScopeParam,
        final Observable pluginsParam, final TransportComponent transportComponentParam) {
      // Not wrapped in DoubleCheck. Like volume control, it takes no mock device, and it pairs the
      // domain and plain output mode mappers.
      this.provideAudioOutputModeApiProvider = DataSourceModule_ProvideAudioOutputModeApiFactory.create(dataSourceModuleParam, deviceConfigProvider, bindAudioOutputModeApiProvider, provideAudioOutputModeDataProvider, bindDomainAudioOutputModeMapperProvider, bindAudioOutputModeMapperProvider);
      // Wraps the plugins stream with InstanceFactory.create, since build has already checked it
      // for null.
      this.pluginsProvider = InstanceFactory.create(pluginsParam);
      // The rx scope is optional and may be null.
      this.rxScopeProvider = InstanceFactory.createNullable(rxScopeParam);
      // Takes nine feature suppliers (eight data sources and the output mode API) plus the
      // scheduler, both filter lists, plugins, the rx scope and the device config. All of them
      // must be assigned by this point.
      this.provideAudioProvider = DoubleCheck.provider(AudioApiModule_ProvideAudioFactory.create(audioApiModuleParam, provideHearingChangeDataSourceProvider, provideAncDataSourceProvider, provideAncFilterDataSourceProvider, provideAncGainDataSourceProvider, provideVolumeControlDataSourceProvider, provideTransparencyDataSourceProvider, provideTransparencyGainDataSourceProvider, provideTransparencyPresetDataSourceProvider, provideAudioOutputModeApiProvider, schedulerProvider, provideAtFiltersProvider, provideAncFiltersProvider, pluginsProvider, rxScopeProvider, deviceConfigProvider));
    }

    @Override
    public AudioApi getAudio() {
      // Casts from the raw supplier. If the audio factory produced anything other than an
      // AudioApi, this line would throw ClassCastException.
      return ((AudioApi) provideAudioProvider.get());
    }
  }
}
