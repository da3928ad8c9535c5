/*
 * Builds the capability set for a device: the device is asked which extended features it has, a
 * capability is created for each supported one and each missing one is logged, and the list is
 * bound under a new coroutine scope kept on the app. Each call cancels the scope from the previous
 * call before creating its own, so capabilities of an earlier load stop when a new set is built.
 */
package app.crusher

import android.content.Context
import app.audio5.AudioCapturer
import capability.CapabilityItem
import app.coroutines.getSealedReportParameter
import app.device5.EnabledCapabilitiesProvider
import app.logging.Logger2
import rentenia.AcousticFeedbackImpl
import rentenia.HiFiCapabilityImpl
import rentenia.WearDetectionCapabilityImpl
import com.rentenia.earbuds.WhiteLabelApp
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import headphone.playback.CapabilitySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.rx3.await
import voicecontrol.PhoneSoundPlayer
import voicecontrol.VoiceControl

class CapabilityLoader(private val applicationContext: Context) {

    private val lazyFeatures by lazy {
        applicationContext.packageManager.systemAvailableFeatures.toList()
    }

    /**
     * Suspends until the device answers the feature request; a failed request is thrown from await
     * to the caller.
     */
    suspend fun loadCapabilities(interactor: DeviceInteractor): CapabilitySet {
        val availableFeatures = interactor.api.feature.getAvailableFeatures().await()

        // Audio capture counts as present only when both voice features are listed; either one
        // alone gives false.
        val hasAudioCapture = availableFeatures.any { it.isSameFeatureIdAndName(ExtendedFeatureType.VOICE) } &&
                availableFeatures.any { it.isSameFeatureIdAndName(ExtendedFeatureType.VOICE_STREAMING) }

        val bass = if (availableFeatures.any { it.isSameFeatureIdAndName(ExtendedFeatureType.BASS) }) {
            BassCrusherCapability(interactor)
        } else null.also {
            Logger2.info("Crusher capability is not supported")
        }

        val hifi = if (availableFeatures.any { it.isSameFeatureIdAndName(ExtendedFeatureType.AUDIO_OUTPUT_MODE) }) {
            HiFiCapabilityImpl(interactor.api)
        } else null.also {
            Logger2.info("HiFi capability is not supported")
        }

        val acousticFeedback = if (availableFeatures.any { it.isSameFeatureIdAndName(ExtendedFeatureType.SYSTEM_SOUND_ICONS) }) {
            AcousticFeedbackImpl(interactor.api)
        } else null.also {
            Logger2.info("AcousticFeedback capability is not supported")
        }

        val wearDetection = if (availableFeatures.any { it.isSameFeatureIdAndName(ExtendedFeatureType.WEAR_DETECTION) }) {
            WearDetectionCapabilityImpl(interactor.api)
        } else null.also {
            Logger2.info("WearDetection capability is not supported")
        }

        // listOfNotNull drops the null entries of unsupported features; the list is mutable so the
        // audio capturer can be appended below.
        val capabilities = listOfNotNull<CapabilityItem>(bass, hifi, acousticFeedback, wearDetection).toMutableList()

        // Replaces the previous capability scope with a fresh one
        WhiteLabelApp.shutdownScope?.cancel()
        WhiteLabelApp.shutdownScope = null
        val baseScope = getSealedReportParameter()
        // The SupervisorJob keeps one failing child of this scope from cancelling the others.
        val scope = CoroutineScope(baseScope.coroutineContext + SupervisorJob())
        WhiteLabelApp.shutdownScope = scope

        // When the device lacks either voice feature, a phone-side audio capturer driving voice
        // control is added, running in the new scope.
        if (!hasAudioCapture) {
            capabilities.add(AudioCapturer(applicationContext, VoiceControl(interactor.api, scope, PhoneSoundPlayer())) { })
        }

        val bindings = EnabledCapabilitiesProvider.defaultInstance.collectCapabilities(
            interactor,
            null,
            scope,
            *capabilities.toTypedArray()
        )

        return CapabilitySet(bindings, interactor)
    }
}
