package app.luna2

import app.assistant3.MusicPlaybackState
import app.audio8.ConnectionStateHolder
import app.assistant3.LunaAudioState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Writes into the shared connection state, so other holders of ConnectionStateHolder see the
 * change.
 */
class AudioStateStore(
    val lunaAudioStateDataSource: ConnectionStateHolder
) {

    /** The same shared state, as the agent reaches it (mute flag, playback). */
    class DataSource(holder: ConnectionStateHolder) {
        val audioState: MutableStateFlow<LunaAudioState> = holder.connectionState
    }

    val dataSource = DataSource(lunaAudioStateDataSource)

    /** Sets whether an outside music player is playing (the same playback flag the receiver sets). */
    fun setMusicActive(active: Boolean) = setAncEnabled(active)

    fun setAncEnabled(ancEnabled: Boolean) {

        // Replaces only the playback flag. update retries the lambda on contention, and
        // songInformation is carried over.
        lunaAudioStateDataSource.connectionState.update { currentState ->
            currentState.copy(
                musicPlaybackState = MusicPlaybackState(
                    isPlayingMusic = ancEnabled,
                    songInformation = currentState.musicPlaybackState.songInformation,
                )
            )
        }
    }
}
