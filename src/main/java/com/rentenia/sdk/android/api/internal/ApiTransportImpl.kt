/*
 * Gives the SDK its feature API objects and starts and stops the device transports behind them.
 * Almost every property fetches its API from a dagger Lazy, so each one is built on first read and
 * the same instance is returned afterwards. init() builds one Rx Single that brings up transports
 * in a fixed order: byte-array, RPC or GAIA, AT, then RACE. It marks the object initialized only
 * when every step succeeds. clear() tears the same transports down using matching config checks
 * and resets the flag, so init() and clear() are meant to be called as a pair.
 */
package com.rentenia.sdk.android.api.internal

import dagger.Lazy as a_2
import com.rentenia.sdk.android.api.device.DeviceApiInternal
import com.rentenia.sdk.android.api.external.AudioApi
import com.rentenia.sdk.android.api.external.Audioloop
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
import com.rentenia.sdk.android.api.internal.interfaces.InternalApi
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.system.feature.InternalSystem
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.di.TransportComponent
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2

internal class ApiTransportImpl(
    private val deviceConfig: DeviceConfig,
    private val lazyDevice: a_2<DeviceApiInternal>,
    private val lazyFota: a_2<FotaApi>,
    private val lazyAudio: a_2<AudioApi>,
    private val lazyEq: a_2<EqApi>,
    private val internalSystem: InternalSystem,
    private val lazyThirdParty: a_2<ThirdPartyApi>,
    private val lazyFeature: a_2<FeatureInternal>,
    private val lazyUi: a_2<UiApi>,
    private val lazyGesture: a_2<GestureApi>,
    private val lazyCalibration: a_2<CalibrationApi>,
    private val lazyVoice: a_2<VoiceApi>,
    private val lazyVoiceStream: a_2<VoiceStreamApi>,
    private val lazySideTone: a_2<SideToneApi>,
    private val lazyBassApi: a_2<BassApi>,
    private val lazyAutoMute: a_2<AutoMuteApi>,
    private val lazySpatialAudio: a_2<SpatialAudioApi>,
    private val lazyDiagnosticsApi: a_2<DiagnosticsApi>,
    private val dataChain: a_2<DataChainApi>,
    private val lazyEcho: a_2<EchoApi>,
    private val lazyCustomCommandApi: a_2<CustomCommandApi>,
    private val lazyDolbySpatialApi: a_2<DolbySpatialApi>,
    private val lazyWearDetectionApi: a_2<WearDetectionApi>,
    private val lazyBravonixApi: a_2<BravonixApi>,
    private val lazySessionAuthAPI: a_2<SessionAuthApi>,
    private val transportComponent: TransportComponent,
) : InternalApi {
    /**
     * False until the Single from init() succeeds and true again after clear(). Only
     * setInitialized writes it, and nothing synchronizes it.
     */
    private var initialized = false

    /**
     * The initializer always throws, and a Kotlin lazy that throws caches nothing, so every read
     * retries the initializer and throws MsdkException again.
     */
    private val audioloopLazy = lazy<Nothing> {
        throw MsdkException("Please add audioloop module")
    }

    /**
     * dagger.Lazy.get() creates the instance on the first call and returns that same instance on
     * later calls; the other lazy-backed getters below work the same way.
     */
    override val audio: AudioApi get() {
        return lazyAudio.get()
    }

    /**
     * Every read throws MsdkException, because audioloopLazy can never finish initializing.
     */
    override val audioloop: Audioloop get() {
        return audioloopLazy.value
    }

    override val bravonixApi: BravonixApi get() {
        return lazyBravonixApi.get()
    }

    override val autoMute: AutoMuteApi get() {
        return lazyAutoMute.get()
    }

    override val bassApi: BassApi get() {
        return lazyBassApi.get()
    }

    override val calibration: CalibrationApi get() {
        return lazyCalibration.get()
    }

    /**
     * The type is nullable, but the value is whatever the Lazy returns; the getter itself never
     * substitutes null.
     */
    override val customCommandApi: CustomCommandApi? get() {
        return lazyCustomCommandApi.get()
    }

    override val dataChainApi: DataChainApi get() {
        return dataChain.get()
    }

    override val device: DeviceApiInternal get() {
        return lazyDevice.get()
    }

    override val diagnosticsApi: DiagnosticsApi get() {
        return lazyDiagnosticsApi.get()
    }

    override val dolbySpatialApi: DolbySpatialApi get() {
        return lazyDolbySpatialApi.get()
    }

    override val echoApi: EchoApi get() {
        return lazyEcho.get()
    }

    override val equalizer: EqApi get() {
        return lazyEq.get()
    }

    override val feature: FeatureInternal get() {
        return lazyFeature.get()
    }

    override val fota: FotaApi get() {
        return lazyFota.get()
    }

    override val gesture: GestureApi get() {
        return lazyGesture.get()
    }

    override val sessionAuthApi: SessionAuthApi get() {
        return lazySessionAuthAPI.get()
    }

    override val sideTone: SideToneApi get() {
        return lazySideTone.get()
    }

    override val spatialAudioApi: SpatialAudioApi get() {
        return lazySpatialAudio.get()
    }

    /**
     * Injected directly rather than through a Lazy, so it exists from construction;
     * observeDeviceReset relies on it.
     */
    override val system: InternalSystem get() {
        return internalSystem
    }

    override val thirdParty: ThirdPartyApi get() {
        return lazyThirdParty.get()
    }

    override val ui: UiApi get() {
        return lazyUi.get()
    }

    override val voice: VoiceApi get() {
        return lazyVoice.get()
    }

    override val voiceStreaming: VoiceStreamApi get() {
        return lazyVoiceStream.get()
    }

    override val wearDetectionApi: WearDetectionApi get() {
        return lazyWearDetectionApi.get()
    }

    override fun init(): C_2<Boolean> {
        // The getters are called and the chain is assembled here, but the flatMap steps run only
        // once the returned Single is subscribed. Each step runs only after the one before
        // succeeds, so an error anywhere skips the later steps and the doOnSuccess.
        val device = deviceConfig.getFeature(FeatureType.FOTA)
        // Only a FOTA feature marked proprietary needs the simple byte-array transport. Otherwise
        // the chain starts from C_2.just(true).
        val byteArrayAlive = if (device != null && device.isProprietaryFeature())
            transportComponent.getSimpleByteArrayTransport().makeAlive()
        else
            C_2.just(true)
        // Brings up the RPC transport (GAIA when a Qcomm feature is present), then AT, then RACE.
        val rpcAlive = byteArrayAlive.flatMap({ value: Boolean -> rpcTransportLambda(this, value) })
        // Each skipped step passes the previous Boolean on unchanged, while a step that runs
        // replaces it with its own makeAlive result. For example, with only AT features
        // configured, true flows from just(true) through RPC, the AT result replaces it, and RACE
        // forwards that result.
        val atAlive = rpcAlive.flatMap({ value: Boolean -> atTransportLambda(this, value) })
        val raceAlive = atAlive.flatMap({ value: Boolean -> raceTransportLambda(this, value) })
        // Runs only on success, and initializedLambda sets the flag whatever Boolean arrives,
        // including false.
        val relaySideTone = raceAlive.doOnSuccess { value: Boolean -> initializedLambda(this, value) }

        return relaySideTone
    }

    override val isInitialized: Boolean get() {
        return initialized
    }

    /**
     * Clears only the transports that the config says init() may have started. The RPC and GAIA
     * checks are mutually exclusive, matching init's choice between them.
     */
    override fun clear() {
        SdkLog.d("clear transport")
        if (deviceConfig.getFeature(FeatureType.FOTA)?.isProprietaryFeature() == true) {
            transportComponent.getSimpleByteArrayTransport().clear()
        }
        // Plain RPC is cleared only when no Qcomm feature is present, because init brings up GAIA
        // instead in that case.
        if ((deviceConfig.isAnyRpcFeaturePresent() && !deviceConfig.isAnyQcommFeaturePresent())) {
            transportComponent.getRpcTransport().clear()
        }
        if (deviceConfig.isAnyQcommFeaturePresent()) {
            transportComponent.getRpcGaiaTransport().clear()
        }
        if (deviceConfig.isAnyAtFeaturePresent()) {
            transportComponent.getAtTransport().clear()
        }
        if (deviceConfig.isAnyRaceCustomFeaturePresent()) {
            transportComponent.getRaceTransport().clear()
        }
        // These three calls run on every clear(). Reading device and feature resolves their
        // Lazies, so this can create them if they were never used.
        transportComponent.getAtAudioRequestor().clear()
        device.clear()
        feature.clear()
        // The flag is reset only after every teardown call returns, so isInitialized stays true
        // while clearing is in progress.
        setInitialized(false)
    }

    /**
     * Delegates to the directly injected InternalSystem; no transport has to be alive before this
     * stream is requested.
     */
    override fun observeDeviceReset(): p_2<Unit> {
        return system.observeDeviceReset()
    }

    /**
     * Written by initializedLambda with true on a successful init and by clear() with false.
     */
    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    /** The steps of init(), as static calls (see ApiTransportInvoker). */
    companion object {
        // The Rx consumer RpcDeviceDataConsumer hands its value to the wrapped step.
        @JvmStatic
        fun `request$lambda$0`(fn: (Any?) -> Any?, value: Any?) {
            // The result of fn is dropped; this function returns Unit.
            fn(value)
        }

        /** Brings up the RPC transport (GAIA when a Qcomm feature is present). */
        @JvmStatic
        fun rpcTransportLambda(impl: ApiTransportImpl, value: Boolean): C_2<Boolean> =
            if (impl.deviceConfig.features.any { it.isRpcFeature() }) {
                // A Qcomm feature takes precedence, so GAIA is brought up instead of plain RPC.
                // When this branch runs, the incoming value is discarded in favour of the
                // makeAlive result.
                if (impl.deviceConfig.isAnyQcommFeaturePresent())
                    impl.transportComponent.getRpcGaiaTransport().makeAlive()
                else
                    impl.transportComponent.getRpcTransport().makeAlive()
            } else {
                // No RPC feature is configured, so the previous step's value is forwarded as is.
                C_2.just(value)
            }

        @JvmStatic
        fun atTransportLambda(impl: ApiTransportImpl, value: Boolean): C_2<Boolean> =
            if (impl.deviceConfig.isAnyAtFeaturePresent())
                /**
                 * When an AT feature is present, its makeAlive result replaces the incoming value.
                 */
                impl.transportComponent.getAtTransport().makeAlive()
            else
                C_2.just(value)

        @JvmStatic
        fun raceTransportLambda(impl: ApiTransportImpl, value: Boolean): C_2<Boolean> =
            if (impl.deviceConfig.isAnyRaceCustomFeaturePresent())
                /**
                 * The last transport in the chain; its Boolean is the one doOnSuccess receives.
                 */
                impl.transportComponent.getRaceTransport().makeAlive()
            else
                C_2.just(value)

        /** Unit? so the Java holder gets the Unit object back. */
        @JvmStatic
        fun initializedLambda(impl: ApiTransportImpl, value: Boolean): Unit? {
            // The Boolean is not read, so reaching this step at all is what marks the object
            // initialized.
            impl.setInitialized(true)
            return Unit
        }
    }
}
