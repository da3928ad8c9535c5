/*
 * Binds the playback state to the experience library and prepares voice control for it. A
 * NotSupportedException from binding stores the required firmware version and URL in the
 * experience library manager and stops there. Otherwise it fetches the model's default voice pack
 * and installs it in the voice registry, enables voice control if that feature is not already
 * enabled, and finally refreshes the app kit state and starts the stream controller. Failures in
 * the voice pack step are logged and do not stop the rest.
 */
package app.voicecontrol.experience

import app.appkit2.FeatureId
import app.appkit.state.isEnabled
import app.bluetooth.ExperienceLibraryFirmware
import app.bluetooth.ExperienceLibraryState
import app.command.ExternalIxmeLin
import app.device.model.mapDeviceModel
import app.di12.AppContainer
import app.logging.Logger2
import app.rentenia.mi.AppDependencies
import app.voice.VoicePackRegistry as VoiceControlRegistry
import com.rentenia.feature.voicecontrol.domain.dto.RegularExternalIxmeLin
import com.rentenia.sdk.appkit.domain.exceptions.NotSupportedException
import headphone.playback.LoadPresetsState
import headphone.playback.PlaybackStateSource
import headphone.playback.SavePresetState
import kotlinx.coroutines.rx2.await

class BindExperienceLibraryCallback(
    private val playbackSource: PlaybackStateSource,
    private val session: VoiceControlSession
) {
    suspend operator fun invoke() {
        val deviceProfile = session.appProperties
        try {
            Logger2.instance.debug("BindExperienceLibraryCallback | bindDevice ${playbackSource}")
            AppDependencies.bindDevice(playbackSource.getState())
        } catch (e: NotSupportedException) {
            // The device needs a firmware update before it can be bound
            val experienceLibraryManager = session.experienceLibraryManager
            val version = e.version
            val url = e.firmwareUrl
            Logger2.instance.debug("FOTA | Force FOTA required: $version, $url")
            // The new state keeps the current firmware and adds the required update; it is written
            // both to the state holder and to currentState so the two stay equal.
            val current = experienceLibraryManager.state.value
            val updated = ExperienceLibraryState(current.firmware, ExperienceLibraryFirmware(version, url))
            experienceLibraryManager.state.value = updated
            experienceLibraryManager.currentState = updated
            Logger2.instance.logException(e)
            // Returning here skips voice pack setup, refreshState and the stream start, so an
            // unbound device never has its stream started.
            return
        }
        val deviceSource = session.deviceSource
        // The results of these calls are not kept; they run only for their effects, and other
        // playback state types skip this step.
        when (playbackSource) {
            is LoadPresetsState -> {
                deviceSource.profile.getConfig().getSupport()
            }

            is SavePresetState -> {
                deviceSource.toNetworkType(mapDeviceModel(playbackSource.device.device.deviceModel))
            }

            else -> {}
        }
        // The voice pack is fetched only when the device profile has voice control configured.
        if (deviceProfile.getVoiceControl() != null) {
            try {
                val deviceInfo = playbackSource.getState().device.deviceInfo
                val defaultPack = session.getDefaultIxmeLinManager.getDefaultIxmeLin(deviceInfo.model).await()
                val packUrl = defaultPack.packUrl
                val packId = defaultPack.packId
                val packName = defaultPack.packName
                val externalIxmeLin = ExternalIxmeLin(RegularExternalIxmeLin(packId, packName, packUrl), emptyList())
                // On first use the pack becomes the registry's initial value; later it replaces
                // the player in the existing player state and is pushed to playerFlow so observers
                // see the change.
                if (!VoiceControlRegistry.isInitialized) {
                    VoiceControlRegistry.initialized = externalIxmeLin
                } else {
                    val playerState = VoiceControlRegistry.getConfig().playerState
                    playerState.player = externalIxmeLin
                    playerState.playerFlow.value = externalIxmeLin
                }
            } catch (e: Exception) {
                Logger2.instance.logException(e)
            }
        }
        val experiences = AppContainer.appKit.getExperiences()
        // If the voice control experience is already present and enabled, the enable command is
        // skipped but the state refresh and stream start still run.
        if (experiences.any { FeatureId.VOICE_CONTROL.id == it.info.id && isEnabled(it.state) }) {
            AppContainer.appKit.refreshState()
            session.streamController.start()
            return
        }
        if (deviceProfile.getVoiceControl() != null) {
            session.enableVoiceControl()
        }
        AppContainer.appKit.refreshState()
        session.streamController.start()
    }
}
