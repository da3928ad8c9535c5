/*
 * Wires one device's feature APIs into a single InternalApi through Dagger. Each provider builds a
 * generated per-feature component and returns the API that component exposes. The inputs are the
 * DeviceConfig (or one feature entry read from it), the SchedulerProvider and the
 * TransportComponent, and for some providers also the VendorComponent, the plugin stream and an
 * optional coroutine scope. provideApi takes nearly all of them as Lazy handles, so most feature
 * components are built only when ApiTransportImpl first asks for them. Some bindings depend on
 * others: FOTA needs the device API, voice needs the data chain API, and the UI and voice
 * components each feed two APIs.
 */
package com.rentenia.sdk.android.di.modules

import dagger.Lazy as ApiProvider
import android.content.Context
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.audio.feature.di.DaggerAudioComponent
import com.rentenia.sdk.android.api.auth.feature.di.component.DaggerSessionAuthFactoryComponent
import com.rentenia.sdk.android.api.automute.feature.di.DaggerAutoMuteComponent
import com.rentenia.sdk.android.api.bass.feature.di.DaggerBassComponent
import com.rentenia.sdk.android.api.customCommand.feature.di.DaggerCustomCommandComponent
import com.rentenia.sdk.android.api.device.DeviceApiInternal
import com.rentenia.sdk.android.api.device.feature.di.DaggerDeviceComponent
import com.rentenia.sdk.android.api.diagnostics.di.DaggerDiagnosticsComponent
import com.rentenia.sdk.android.api.echo.feature.di.DaggerEchoComponent
import com.rentenia.sdk.android.api.equalizer.feature.di.DaggerEqComponent
import com.rentenia.sdk.android.api.external.AudioApi
import com.rentenia.sdk.android.api.external.BravonixApi
import com.rentenia.sdk.android.api.external.AutoMuteApi
import com.rentenia.sdk.android.api.external.BassApi
import com.rentenia.sdk.android.api.external.CalibrationApi
import com.rentenia.sdk.android.api.external.DataChainApi
import com.rentenia.sdk.android.api.external.DiagnosticsApi
import com.rentenia.sdk.android.api.external.DolbySpatialApi
import com.rentenia.sdk.android.api.external.EchoApi
import com.rentenia.sdk.android.api.external.EqApi
import com.rentenia.sdk.android.api.external.FotaApi
import com.rentenia.sdk.android.api.external.GestureApi
import com.rentenia.sdk.android.api.external.SessionAuthApi
import com.rentenia.sdk.android.api.external.SideToneApi
import com.rentenia.sdk.android.api.external.SpatialAudioApi
import com.rentenia.sdk.android.api.external.ThirdPartyApi
import com.rentenia.sdk.android.api.external.UiApi
import com.rentenia.sdk.android.api.external.VoiceApi
import com.rentenia.sdk.android.api.external.VoiceStreamApi
import com.rentenia.sdk.android.api.external.WearDetectionApi
import com.rentenia.sdk.android.api.feature.feature.FeatureInternal
import com.rentenia.sdk.android.api.feature.feature.di.DaggerFeatureComponent
import com.rentenia.sdk.android.api.fota.feature.di.DaggerFotaComponent
import com.rentenia.sdk.android.api.internal.ApiTransportImpl
import com.rentenia.sdk.android.api.internal.CustomCommandApi
import com.rentenia.sdk.android.api.internal.interfaces.InternalApi
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.sidetone.feature.di.DaggerSideToneComponent
import com.rentenia.sdk.android.api.spatialAudio.di.DaggerSpatialAudioComponent
import com.rentenia.sdk.android.api.system.di.DaggerSystemComponent
import com.rentenia.sdk.android.api.system.feature.InternalSystem
import com.rentenia.sdk.android.api.thirdParty.feature.di.DaggerThirdPartyComponent
import com.rentenia.sdk.android.api.ui.feature.di.DaggerUiComponent
import com.rentenia.sdk.android.api.ui.feature.di.UiComponent
import com.rentenia.sdk.android.api.voice.feature.di.DaggerVoiceComponent
import com.rentenia.sdk.android.api.voice.feature.di.VoiceComponent
import com.rentenia.sdk.android.bravonix.di.DaggerBravonixComponent
import com.rentenia.sdk.android.calibration.di.DaggerCalibrationComponent
import com.rentenia.sdk.android.device.dolby.di.DaggerDolbySpatialComponent
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.android.udc.di.DaggerDataChainComponent
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.android.wear.di.DaggerWearDetectionComponent
import com.rentenia.sdk.di.scope.ApiScope
import calrelix.CoroutineRxScope
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.core.Observable

/**
 * The module holds no state. Dagger builds components in the order set by the dependency edges
 * between provider parameters, not in the order the methods appear here.
 */
@Module
internal class ApiFactoryModule {


    /**
     * Every feature API arrives as a dagger.Lazy (imported as ApiProvider), so resolving
     * InternalApi does not build those feature components yet. Each one is built on its first
     * get() and reused after that. The system API and the TransportComponent arrive as plain
     * instances, so both are resolved before ApiTransportImpl is constructed.
     */
    @ApiScope
    @Provides
    fun provideApi(
        deviceConfig: DeviceConfig,
        lazyDevice: ApiProvider<DeviceApiInternal>,
        lazyFota: ApiProvider<FotaApi>,
        lazyAudio: ApiProvider<AudioApi>,
        lazyEq: ApiProvider<EqApi>,
        lazySystem: InternalSystem,
        lazyThirdParty: ApiProvider<ThirdPartyApi>,
        lazyFeature: ApiProvider<FeatureInternal>,
        lazyUi: ApiProvider<UiApi>,
        lazyGesture: ApiProvider<GestureApi>,
        lazyCalibration: ApiProvider<CalibrationApi>,
        lazyVoice: ApiProvider<VoiceApi>,
        lazyVoiceStream: ApiProvider<VoiceStreamApi>,
        sideTone: ApiProvider<SideToneApi>,
        lazyBassApi: ApiProvider<BassApi>,
        lazyAutoMute: ApiProvider<AutoMuteApi>,
        lazySpatialAudioApi: ApiProvider<SpatialAudioApi>,
        lazyDiagnosticsApi: ApiProvider<DiagnosticsApi>,
        lazyDataChainApi: ApiProvider<DataChainApi>,
        lazyEchoApi: ApiProvider<EchoApi>,
        lazyCustomCommandApi: ApiProvider<CustomCommandApi>,
        lazyDolbySpatialApi: ApiProvider<DolbySpatialApi>,
        lazyWearDetectionApi: ApiProvider<WearDetectionApi>,
        lazyBravonixApi: ApiProvider<BravonixApi>,
        lazySessionAuthApi: ApiProvider<SessionAuthApi>,
        transportComponent: TransportComponent
    ): InternalApi {
        // The arguments are positional, so their order must match ApiTransportImpl's constructor.
        // A feature added to that constructor also needs a parameter here and a binding that
        // Dagger can resolve.
        return ApiTransportImpl(
            deviceConfig,
            lazyDevice,
            lazyFota,
            lazyAudio,
            lazyEq,
            lazySystem,
            lazyThirdParty,
            lazyFeature,
            lazyUi,
            lazyGesture,
            lazyCalibration,
            lazyVoice,
            lazyVoiceStream,
            sideTone,
            lazyBassApi,
            lazyAutoMute,
            lazySpatialAudioApi,
            lazyDiagnosticsApi,
            lazyDataChainApi,
            lazyEchoApi,
            lazyCustomCommandApi,
            lazyDolbySpatialApi,
            lazyWearDetectionApi,
            lazyBravonixApi,
            lazySessionAuthApi,
            transportComponent,
        )
    }

    /**
     * ApiScope makes Dagger cache this result per owning component, so the audio component is
     * built at most once there. Audio receives the whole DeviceConfig rather than one feature
     * entry, plus the vendor component and the plugin stream.
     */
    @ApiScope
    @Provides
    fun provideAudio(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        vendorComponent: VendorComponent,
        transportComponent: TransportComponent,
        plugins: Observable<Plugin>,
        rxScope: CoroutineRxScope?,
    ): AudioApi {
        // Builder setters may be called in any order. rxScope is nullable and is handed over
        // unchanged, so a null scope reaches the audio component as null.
        return DaggerAudioComponent.builder()
            .deviceConfig(deviceConfig)
            .scheduler(schedulerProvider)
            .vendorComponent(vendorComponent)
            .plugins(plugins)
            .rxScope(rxScope)
            .transportComponent(transportComponent)
            .build()
            .getAudio()
    }

    @ApiScope
    @Provides
    fun provideBravonixApi(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        vendorComponent: VendorComponent,
    ): BravonixApi {
        // Bravonix is built without a TransportComponent, using only the config, schedulers and
        // vendor component.
        return DaggerBravonixComponent.builder()
            .deviceConfig(deviceConfig)
            .schedulers(schedulerProvider)
            .vendorComponent(vendorComponent)
            .build()
            .bravonixApi
    }

    /**
     * Auto-mute sees only its AUTO_MUTE entry from the config, never the rest of DeviceConfig. It
     * gets no vendor component, plugins or coroutine scope.
     */
    @ApiScope
    @Provides
    fun provideAutoMute(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        transportComponent: TransportComponent,
    ): AutoMuteApi {
        return DaggerAutoMuteComponent.builder()
            .autoMuteFeature(deviceConfig.getFeature(FeatureType.AUTO_MUTE))
            .scheduler(schedulerProvider)
            .transportComponent(transportComponent)
            .build()
            .autoMuteApi
    }

    /**
     * Bass is built from the BASS entry and also receives the plugin stream and the nullable
     * rxScope. So plugins can reach it, unlike auto-mute, calibration or echo.
     */
    @ApiScope
    @Provides
    fun provideBass(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        transportComponent: TransportComponent,
        plugins: Observable<Plugin>,
        rxScope: CoroutineRxScope?,
    ): BassApi {
        return DaggerBassComponent.builder()
            .bassFeature(deviceConfig.getFeature(FeatureType.BASS))
            .scheduler(schedulerProvider)
            .transportComponent(transportComponent)
            .plugins(plugins)
            .rxScope(rxScope)
            .build()
            .getBassApi()
    }

    /**
     * Calibration is built from the CALIBRATION entry, the transport and the schedulers. It takes
     * no vendor component or plugin inputs.
     */
    @ApiScope
    @Provides
    fun provideCalibrationApi(
        deviceConfig: DeviceConfig,
        transportComponent: TransportComponent,
        schedulers: SchedulerProvider,
    ): CalibrationApi {
        return DaggerCalibrationComponent.builder()
            .calibrationFeature(deviceConfig.getFeature(FeatureType.CALIBRATION))
            .transportComponent(transportComponent)
            .scheduler(schedulers)
            .build()
            .calibrationApi
    }

    /**
     * The return type is nullable, so anything that injects CustomCommandApi? directly has to
     * handle a null result from the component.
     */
    @ApiScope
    @Provides
    fun provideCustomCommand(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        transportComponent: TransportComponent,
    ): CustomCommandApi? {
        // Only the CUSTOM_COMMAND entry is passed in, so this component decides its behaviour from
        // that entry and the transport alone.
        return DaggerCustomCommandComponent.builder()
            .customCommandApiFeature(deviceConfig.getFeature(FeatureType.CUSTOM_COMMAND))
            .scheduler(schedulerProvider)
            .transportComponent(transportComponent)
            .build()
            .customCommandApi
    }

    /**
     * This binding is built from the DATA_CHAIN entry. provideVoiceComponent takes a DataChainApi
     * instance, so resolving the voice component builds this one first.
     */
    @ApiScope
    @Provides
    fun provideDataStream(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        transportComponent: TransportComponent,
    ): DataChainApi {
        // The component's dataStreamApi property supplies the DataChainApi binding.
        return DaggerDataChainComponent.builder()
            .feature(deviceConfig.getFeature(FeatureType.DATA_CHAIN))
            .schedulers(schedulerProvider)
            .transportComponent(transportComponent)
            .build()
            .dataStreamApi
    }

    /**
     * FOTA injects this binding directly rather than through Lazy. Asking for FotaApi therefore
     * builds the device component first, and with ApiScope both share the same device instance.
     */
    @ApiScope
    @Provides
    fun provideDevice(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        vendorComponent: VendorComponent,
        transportComponent: TransportComponent,
        plugins: Observable<Plugin>,
        rxScope: CoroutineRxScope?,
    ): DeviceApiInternal {
        // Chipset and device type are copied out of deviceConfig.model as separate inputs, even
        // though the full config is passed too, so the component can bind them on their own.
        return DaggerDeviceComponent.builder()
            .deviceConfig(deviceConfig)
            .chipsetType(deviceConfig.model.chipset)
            .plugins(plugins)
            .rxScope(rxScope)
            .deviceType(deviceConfig.model.type)
            .vendorComponent(vendorComponent)
            .scheduler(schedulerProvider)
            .transportComponent(transportComponent)
            .build()
            .deviceApi
    }

    /**
     * Diagnostics is built from the DIAGNOSTICS entry with schedulers and transport only.
     */
    @ApiScope
    @Provides
    fun provideDiagnosticsApi(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        transportComponent: TransportComponent,
    ): DiagnosticsApi {
        return DaggerDiagnosticsComponent.builder()
            .diagnosticsFeature(deviceConfig.getFeature(FeatureType.DIAGNOSTICS))
            .scheduler(schedulerProvider)
            .transportComponent(transportComponent)
            .build()
            .getDiagnosticsApi()
    }

    /**
     * Dolby spatial is the one feature component here, besides FOTA, that takes the
     * connection-state Observable. It can react to connection changes rather than only sending
     * requests through the transport.
     */
    @ApiScope
    @Provides
    fun provideDolbySpatialApi(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        connectionStateObservable: Observable<BaseDeviceState>,
        transportComponent: TransportComponent,
    ): DolbySpatialApi {
        // The feature entry used is DOLBY_SPATIAL, which is separate from the SPATIAL_AUDIO entry
        // read by provideSpatialAudio.
        return DaggerDolbySpatialComponent.builder()
            .feature(deviceConfig.getFeature(FeatureType.DOLBY_SPATIAL))
            .connectionState(connectionStateObservable)
            .schedulers(schedulerProvider)
            .transportComponent(transportComponent)
            .build()
            .dolbySpatialApi
    }

    /**
     * Echo is built from the ECHO entry with transport and schedulers only.
     */
    @ApiScope
    @Provides
    fun provideEcho(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        transportComponent: TransportComponent,
    ): EchoApi {
        return DaggerEchoComponent.builder()
            .transportComponent(transportComponent)
            .scheduler(schedulerProvider)
            .echoFeature(deviceConfig.getFeature(FeatureType.ECHO))
            .build()
            .echoApi
    }

    /**
     * EQ is the widest provider by feature entries. It reads three of them, so one EqApi covers
     * plain EQ, auto EQ and track observation.
     */
    @ApiScope
    @Provides
    fun provideEq(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        vendorComponent: VendorComponent,
        transportComponent: TransportComponent,
        plugins: Observable<Plugin>,
        rxScope: CoroutineRxScope?,
    ): EqApi {
        // Each entry goes to its own builder setter: EQ to eqFeature, AUTO_EQ to autoEqFeature and
        // OBSERVE_TRACK to observeTrackFeature.
        return DaggerEqComponent.builder()
            .eqFeature(deviceConfig.getFeature(FeatureType.EQ))
            .autoEqFeature(deviceConfig.getFeature(FeatureType.AUTO_EQ))
            .observeTrackFeature(deviceConfig.getFeature(FeatureType.OBSERVE_TRACK))
            .plugins(plugins)
            .rxScope(rxScope)
            .scheduler(schedulerProvider)
            .vendorComponent(vendorComponent)
            .transportComponent(transportComponent)
            .build()
            .eq
    }

    /**
     * The feature API gets the whole DeviceConfig and the vendor component. provideApi wraps it as
     * Lazy<FeatureInternal>, so it is built on first use.
     */
    @ApiScope
    @Provides
    fun provideFeature(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        vendorComponent: VendorComponent,
        transportComponent: TransportComponent,
    ): FeatureInternal {
        return DaggerFeatureComponent.builder()
            .deviceConfig(deviceConfig)
            .scheduler(schedulerProvider)
            .vendorComponent(vendorComponent)
            .transportComponent(transportComponent)
            .build()
            .featureApi
    }

    /**
     * This is the provider with the most inputs. It needs the Android Context, the
     * connection-state stream and the device API, in addition to the usual transport, vendor,
     * plugin and scope inputs.
     */
    @ApiScope
    @Provides
    fun provideFota(
        deviceConfig: DeviceConfig,
        vendorComponent: VendorComponent,
        transportComponent: TransportComponent,
        deviceApi: DeviceApiInternal,
        schedulerProvider: SchedulerProvider,
        connectionState: Observable<BaseDeviceState>,
        context: Context,
        plugins: Observable<Plugin>,
        rxScope: CoroutineRxScope?,
    ): FotaApi {

        // batteryStatusRef receives a lambda, so each call reads deviceApi.batteryStatus at that
        // moment rather than a value fixed when the component was built. Two entries are passed:
        // FOTA configures updates and LAST_FOTA_STATUS_CHECK goes to checkFotaState.
        return DaggerFotaComponent.builder()
            .connectionObservable(connectionState)
            .context(context)
            .transportComponent(transportComponent)
            .scheduler(schedulerProvider)
            .plugins(plugins)
            .rxScope(rxScope)
            .vendorComponent(vendorComponent)
            .batteryStatusRef({ deviceApi.batteryStatus })
            .deviceChipset(deviceConfig.model.chipset)
            .fotaFeature(deviceConfig.getFeature(FeatureType.FOTA))
            .checkFotaState(deviceConfig.getFeature(FeatureType.LAST_FOTA_STATUS_CHECK))
            .build()
            .fota
    }

    /**
     * Gesture gets no component of its own. It comes from the shared UiComponent, which is also
     * the source of UiApi.
     */
    @ApiScope
    @Provides
    fun provideGestureApi(uiComponent: UiComponent): GestureApi {
        // Because UiComponent is ApiScope, the gesture and UI APIs come from one component graph
        // and share whatever that graph holds.
        return uiComponent.getGesture()
    }


    /**
     * Session auth takes no TransportComponent and no vendor component. Its inputs are the
     * SESSION_AUTH entry, the schedulers, the plugins and the rxScope.
     */
    @ApiScope
    @Provides
    fun provideSessionApi(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        plugins: Observable<Plugin>,
        rxScope: CoroutineRxScope?,
    ): SessionAuthApi {
        // The factory component is built with no inputs. Its factory then receives the per-device
        // arguments through create, in the order feature, schedulers, plugins, scope.
        return DaggerSessionAuthFactoryComponent.builder()
            .build()
            .getSessionAuthFactory()
            .create(deviceConfig.getFeature(FeatureType.SESSION_AUTH),
                schedulerProvider,
                plugins,
                rxScope)
    }

    /**
     * Side tone is built from the SIDE_TONE entry. In provideApi it arrives as the parameter
     * sideTone without the lazy prefix, but it is still a Lazy handle.
     */
    @ApiScope
    @Provides
    fun provideSideTone(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        transportComponent: TransportComponent,
        plugins: Observable<Plugin>,
        rxScope: CoroutineRxScope?,
    ): SideToneApi {
        return DaggerSideToneComponent.builder()
            .feature(deviceConfig.getFeature(FeatureType.SIDE_TONE))
            .plugins(plugins)
            .rxScope(rxScope)
            .scheduler(schedulerProvider)
            .transportComponent(transportComponent)
            .build()
            .getSideTone()
    }

    /**
     * Spatial audio is built from the SPATIAL_AUDIO entry along with plugins, the nullable scope,
     * schedulers and transport.
     */
    @ApiScope
    @Provides
    fun provideSpatialAudio(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        transportComponent: TransportComponent,
        plugins: Observable<Plugin>,
        rxScope: CoroutineRxScope?,
    ): SpatialAudioApi {
        return DaggerSpatialAudioComponent.builder()
            .feature(deviceConfig.getFeature(FeatureType.SPATIAL_AUDIO))
            .scheduler(schedulerProvider)
            .plugins(plugins)
            .rxScope(rxScope)
            .transportComponent(transportComponent)
            .build()
            .spatialAudioApi
    }

    /**
     * InternalSystem is injected into provideApi as an instance, not through Lazy. So the system
     * component is always built whenever InternalApi is.
     */
    @ApiScope
    @Provides
    fun provideSystem(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        transportComponent: TransportComponent,
    ): InternalSystem {
        // The system component gets the whole DeviceConfig rather than a single feature entry.
        return DaggerSystemComponent.builder()
            .deviceConfig(deviceConfig)
            .scheduler(schedulerProvider)
            .transportComponent(transportComponent)
            .build()
            .systemApi
    }

    /**
     * The third-party component receives the whole DeviceConfig, so it can read any feature
     * entries it needs itself.
     */
    @ApiScope
    @Provides
    fun provideThirdPartyApi(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        transportComponent: TransportComponent,
        plugins: Observable<Plugin>,
        rxScope: CoroutineRxScope?,
    ): ThirdPartyApi {
        return DaggerThirdPartyComponent.builder()
            .deviceConfig(deviceConfig)
            .scheduler(schedulerProvider)
            .plugins(plugins)
            .rxScope(rxScope)
            .transportComponent(transportComponent)
            .build()
            .getThirdPartyApi()
    }

    /**
     * UiApi is taken from the same scoped UiComponent as GestureApi.
     */
    @ApiScope
    @Provides
    fun provideUiApi(uiComponent: UiComponent): UiApi {
        return uiComponent.getUi()
    }

    /**
     * This provider returns the component itself rather than an API, so two bindings (UiApi and
     * GestureApi) can be served from one build. It reads the UI and SINGLE_SIDE_MODE entries.
     */
    @ApiScope
    @Provides
    fun provideUiComponent(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        vendorComponent: VendorComponent,
        transportComponent: TransportComponent,
        plugins: Observable<Plugin>,
        rxScope: CoroutineRxScope?,
    ): UiComponent {
        // There is no accessor after build(), because callers pull getUi() and getGesture() from
        // the component instead.
        return DaggerUiComponent.builder()
            .uiFeature(deviceConfig.getFeature(FeatureType.UI))
            .singleSideFeature(deviceConfig.getFeature(FeatureType.SINGLE_SIDE_MODE))
            .scheduler(schedulerProvider)
            .plugins(plugins)
            .rxScope(rxScope)
            .vendorComponent(vendorComponent)
            .transportComponent(transportComponent)
            .build()
    }

    /**
     * VoiceApi comes from the shared scoped VoiceComponent, as does VoiceStreamApi.
     */
    @ApiScope
    @Provides
    fun provideVoiceApi(voiceComponent: VoiceComponent): VoiceApi {
        return voiceComponent.voiceApi
    }

    /**
     * The component is returned as-is so that voice and voice stream share one graph. It depends
     * on a built DataChainApi as well as the whole DeviceConfig.
     */
    @ApiScope
    @Provides
    fun provideVoiceComponent(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        transportComponent: TransportComponent,
        plugins: Observable<Plugin>,
        dataChainApi: DataChainApi,
        rxScope: CoroutineRxScope?,
    ): VoiceComponent {
        // The data chain instance goes in through dataChain. Resolving voice therefore forces the
        // data chain component to be built first.
        return DaggerVoiceComponent.builder()
            .deviceConfig(deviceConfig)
            .scheduler(schedulerProvider)
            .plugins(plugins)
            .rxScope(rxScope)
            .transportComponent(transportComponent)
            .dataChain(dataChainApi)
            .build()
    }

    /**
     * VoiceStreamApi is read from the same VoiceComponent instance as VoiceApi.
     */
    @ApiScope
    @Provides
    fun provideVoiceStreamApi(voiceComponent: VoiceComponent): VoiceStreamApi {
        return voiceComponent.voiceStreamApi
    }

    /**
     * Wear detection is built from the WEAR_DETECTION entry with schedulers and transport only.
     */
    @ApiScope
    @Provides
    fun provideWearDetectionApi(
        deviceConfig: DeviceConfig,
        schedulerProvider: SchedulerProvider,
        transportComponent: TransportComponent,
    ): WearDetectionApi {
        return DaggerWearDetectionComponent.builder()
            .feature(deviceConfig.getFeature(FeatureType.WEAR_DETECTION))
            .schedulers(schedulerProvider)
            .transportComponent(transportComponent)
            .build()
            .wearDetectionApi
    }


}
