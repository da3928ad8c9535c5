/*
 * Serves named device commands for a voice command service: firmware data, FOTA status, voice
 * control, the audio stream, feature locking and an EQ attribute check. sendCommand routes each
 * request name to a suspend method, and each of those methods awaits Rx results from the api. The
 * audioApp.record commands set a flag that stopAudioStream checks before it stops anything.
 * enableVoiceControl launches a stream job that disableVoiceControl or a later enable cancels.
 */
package app.device5

import app.appkit2.FeatureId
import app.logging.Logger2
import voice.VoiceCommandService
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.model.config.attribute.EqRequiresTwsConnectedAttribute
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.fota.LastFOTAStatus
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await

class EnabledDeviceCustomTransferCapabilityProvider(
    private val api: Api,
    private val features: List<ExtendedFeatureType>,
    private val deviceInfo: DeviceInfo,
    private val scope: CoroutineScope
) : VoiceCommandService {

    companion object {
        /**
         * Maps four known feature id strings to extended feature types. Any other id gives null,
         * and the lock and unlock commands then return without calling the api.
         */
        private fun featureFromId(featureId: String): ExtendedFeatureType? =
            when (featureId) {
                FeatureId.FAST_MUTE.id -> ExtendedFeatureType.quaroRen
                FeatureId.LOW_LATENCY_AUDIO.id -> ExtendedFeatureType.LATENCY
                FeatureId.EQ.id -> ExtendedFeatureType.EQ
                FeatureId.TAKE_PHOTO.id -> ExtendedFeatureType.remoteControl
                else -> null
            }
    }

    /**
     * Only the audioApp.record commands in sendCommand set or clear this flag. While it is true,
     * stopAudioStream returns at once, so a voice.stopStream request cannot end a recording.
     */
    private var audioRecording = false

    /**
     * The job is cancelled first, so collection stops before the stream is stopped and voice is
     * disabled. A service-unavailable error is logged and swallowed, and any other exception
     * reaches the caller.
     */
    suspend fun disableVoiceControl() {
        Logger2.debug("VoiceControl | disableVoiceControl")
        voiceStreamJob?.cancel()
        try {
            api.voice.stopStream().await()
            api.voice.disableVoice().await()
        } catch (e: MsdkServiceUnavailableException) {
            Logger2.warn("VoiceControl | enableVoiceControl failed: service unavailable", e)
        }
    }
    /**
     * Holds at most one stream job, because enableVoiceControl cancels the previous job before it
     * launches a new one.
     */
    private var voiceStreamJob: Job? = null
    suspend fun enableVoiceControl() {
        try {
            Logger2.debug("VoiceControl | enableVoiceControl called")
            // Collection of the continuation stream starts before prepare is awaited. The job
            // keeps running until disableVoiceControl cancels it, a later enable replaces it, or enabling fails.
            voiceStreamJob?.cancel()
            voiceStreamJob = scope.launch {
                // Each ACTIVATED voice state of the headset starts its stream, until this job ends.
                launch { VoiceStateObserver(api).observe() }
                api.voiceStreaming.observePCM().asFlow().collect { bytes -> }
            }
            // Voice is enabled only after prepare emits its first value, so enableVoice is never
            // sent before preparation has produced something.
            api.voiceStreaming.prepare()
                .filter { bytes -> true }
                .awaitFirst()
            api.voice.enableVoice().await()
        } catch (e: MsdkServiceUnavailableException) {
            // The job is cancelled and the error swallowed, so the caller sees a normal return.
            // Every other throwable also cancels the job but is rethrown.
            voiceStreamJob?.cancel()
            Logger2.warn("VoiceControl | enableVoiceControl failed: service unavailable", e)
        } catch (e: Throwable) {
            voiceStreamJob?.cancel()
            throw e
        }
    }

    suspend fun isFotaIncomplete(): Boolean {
        // Returns true only for INCOMPLETE, and any other status gives false. An error from the
        // status check is thrown by await to the caller.
        return api.fota.checkLastFOTAStatus().await() == LastFOTAStatus.INCOMPLETE
    }

    suspend fun doLockFeature(params: Array<Any?>) {
        // A missing or non-String first parameter ends the call silently, for example an empty
        // array or one holding 42.
        val featureId = params.firstOrNull() as? String ?: return
        val feature = featureFromId(featureId) ?: return
        // The device is asked first, and the lock is skipped when it reports that locking is
        // unsupported.
        if (api.feature.isFeatureLockingSupported(feature).await()) {
            api.feature.lockFeature(feature).await()
        }
    }

    suspend fun doUnlockFeature(params: Array<Any?>) {
        // Uses the same guards as doLockFeature, so an unmapped id or unsupported feature leaves
        // the device untouched.
        val featureId = params.firstOrNull() as? String ?: return
        val feature = featureFromId(featureId) ?: return
        if (api.feature.isFeatureLockingSupported(feature).await()) {
            api.feature.unlockFeature(feature).await()
        }
    }

    suspend fun stopAudioStream() {
        if (audioRecording) {
            // don't stop stream in the middle of audioApp.record
            Logger2.debug("AudioAppRecording | stopStream skipped due to ongoing recording")
            return
        }

        // Errors from stopping are logged rather than thrown, so voice.stopStream returns
        // normally.
        try {
            api.voice.stopStream().await()
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }

    /**
     * Returns a Boolean for isFotaIncomplete and eq.require.both.earbuds and the stored firmware
     * values for the firmware requests. Every other branch, including unknown names, gives Unit.
     */
    override suspend fun sendCommand(request: String, params: Array<Any?>): Any? {
        Logger2.debug("EnabledDeviceCustomTransferCapabilityProvider: send name: $request, params: $params")
        return when (request) {
            "isFotaIncomplete" -> isFotaIncomplete()
            "getFirmwareNumber" -> deviceInfo.firmwareVersion
            "getFirmwareRevisionNumber" -> deviceInfo.revision
            "voice.enable" -> enableVoiceControl()
            "voice.disable" -> disableVoiceControl()
            "voice.stopStream" -> stopAudioStream()
            "audioApp.record.start" -> {
                Logger2.debug("AudioAppRecording | onStartAudioRecording called")
                audioRecording = true
            }
            "audioApp.record.stop" -> {
                Logger2.debug("AudioAppRecording | onStopAudioRecording called")
                audioRecording = false
            }
            "lockFeature" -> doLockFeature(params)
            "unlockFeature" -> doUnlockFeature(params)
            "eq.require.both.earbuds" -> features.any { f ->
                f.isSameFeatureIdAndName(ExtendedFeatureType.EQ) && f.attributes?.any { it is EqRequiresTwsConnectedAttribute } == true
            }
            else -> Unit
        }
    }

}
