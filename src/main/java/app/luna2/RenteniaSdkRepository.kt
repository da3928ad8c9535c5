/*
 * Sends media key commands and account calls for the assistant flow. sendMediaKey sends each
 * ControlAction through ApiDataSource on the IO dispatcher, using the configured user ID.
 * playMedia and pauseMedia first check the playback flag stored in AudioStateStore. They then send
 * play/pause toggles until AudioManager.isMusicActive shows the wanted state, with at most five
 * tries. The presets list is a cache that LunaCloudFunctionHandler fills and reads.
 */
package app.luna2

import android.media.AudioManager
import anc.AudioGainControl
import app.audio8.ApiDataSource
import dispatchers.CoroutineDispatchers
import app.di12.AppContainer
import app.logging.Logger2
import com.rentenia.feature.luna.domain.exception.UserNotAuthenticatedException
import control.ControlAction
import app.equalizer.PresetRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RenteniaSdkRepository(
    private val apiDataSource: ApiDataSource,
    private val audioStateRepository: AudioStateStore,
    val coroutineDispatchers: CoroutineDispatchers,
    private val audioManager: AudioManager
) {

    /**
     * Stays empty until applyEqualizerMode loads it from the device's EqualizerCallback.
     */
    var presets = emptyList<PresetRequest>()

    suspend fun sendMediaKey(command: ControlAction) {
        withContext(coroutineDispatchers.io) {
            val fetchSettings = AppContainer.getConfig()
                .fetchSettings()
            val appAccountId = AppContainer.getAnrFullBandInfoRequest().blePort()
            apiDataSource.invokeMediaCommand(
                fetchSettings.userId, appAccountId, command,
            )
        }
    }

    suspend fun fetchAccount(): String? {
        // When the settings hold no user ID, AppContainer.fetchUserId is used instead.
        return AppContainer.getConfig().fetchSettings().userId ?: AppContainer.fetchUserId()
    }

    suspend fun pauseMedia() {
        // The gate reads the stored flag, not AudioManager, so no key is sent while that flag is
        // false, even if audio is playing.
        if (!audioStateRepository.lunaAudioStateDataSource.connectionState.value.musicPlaybackState.isPlayingMusic) {
            Logger2.instance.debug(
                "LNA | mediaPause | Skipping not playing music"
            )
            return
        }
        // There are at most 5 toggles with a 400 ms wait after each, so about 2 s plus send time.
        // The loop exits as soon as music stops, because another toggle would start playback
        // again.
        var counter = 5

        while (audioManager.isMusicActive && counter > 0) {
            Logger2.instance.debug(
                "LNA | mediaPause | Try (${5 - counter + 1}) PLAY_TOGGLE"
            )
            sendMediaKey(ControlAction.MEDIA_PLAY_PAUSE)
            delay(400)
            counter--
            if (audioManager.isMusicActive && counter > 0) Logger2.instance.debug(
                "LNA | mediaPause | FAILED Will retry"
            )
        }
        // Music still active here means all five tries were used.
        if (audioManager.isMusicActive) Logger2.instance.debug(
            "LNA | mediaPause | FAILED - Stopping after 5 tries"
        )
    }

    suspend fun playMedia() {
        if (audioStateRepository.lunaAudioStateDataSource.connectionState.value.musicPlaybackState.isPlayingMusic) {
            Logger2.instance.debug(
                "LNA | mediaPlay | Skipping already playing music"
            )
            return
        }
        var counter = 5
        // This mirrors pauseMedia: it stops toggling once music becomes active, so playback is not
        // paused again.
        while (!audioManager.isMusicActive && counter > 0) {
            Logger2.instance.debug(
                "LNA | mediaPlay | Try (${5 - counter + 1}) PLAY_TOGGLE"
            )
            sendMediaKey(ControlAction.MEDIA_PLAY_PAUSE)

            delay(400)

            counter--
            if (!audioManager.isMusicActive && counter > 0) Logger2.instance.debug(
                "LNA | mediaPlay | FAILED Will retry"
            )
        }

        if (!audioManager.isMusicActive) Logger2.instance.debug(
            "LNA | mediaPlay | FAILED - Stopping after 5 tries"
        )
    }

    suspend fun refreshToken() {
        try {
            AppContainer.getConfig().refreshCommands()
        } catch (e: Exception) {
            Logger2.instance.errorWithCause(
                "LNA | refreshToken | Failed to refresh token",
                e
            )
            // The original exception is only logged, so callers see just
            // UserNotAuthenticatedException.
            throw UserNotAuthenticatedException()
        }
    }

    /**
     * The bound headset's hearing-mode control, or null when it has none (looked up in the device's
     * control map each time, as datasource.ConnectedDeviceDataSource does).
     */
    fun getAudioGainControl(): AudioGainControl? =
        AppContainer.manager.getDevice().controls[AudioGainControl::class.java] as? AudioGainControl
}
