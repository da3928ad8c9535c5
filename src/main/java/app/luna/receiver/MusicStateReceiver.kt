package app.luna.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.logging.AppLogger
import app.luna2.AudioStateStore
import events2.PlaybackMetadata
import kotlinx.coroutines.flow.update

/**
 * Broadcast receiver for music playback state changes and metadata updates from media players.
 *
 * Listens for playback state and metadata changes from various music apps. Parses playback
 * metadata and updates the audio state repository.
 */
internal class MusicStateReceiver(
    private val lunaAudioStateRepository: AudioStateStore,
) : BroadcastReceiver() {

    private val supportedPackages =
        listOf(
            "com.android.music",
            "com.htc.music",
            "fm.last.android",
            "com.sec.android.app.music",
            "com.nullsoft.winamp",
            "com.amazon.mp3",
            "com.miui.player",
            "com.real.IMP",
            "com.sonyericsson.music",
            "com.rdio.android",
            "com.samsung.sec.android.MusicPlayer",
            "com.andrew.apollo",
        )

    /**
     * onReceive matches this as a substring, so an action that has a prefix before
     * "playstatechanged" also matches.
     */
    /** The music players whose broadcasts are received ("<package>.<action>"). */
    val packageNames: List<String> get() = supportedPackages

    /** The broadcast actions received from each of [packageNames]. */
    val actions: List<String> get() = metaChangeActions

    private val playStateAction = "playstatechanged"
    private val metaChangeActions =
        listOf(
            "metachanged",
            "playbackcomplete",
            "queuechanged",
            playStateAction,
        )

    /**
     * Processes music state broadcasts from media player apps.
     *
     * Parses metadata (track, artist, album, position, duration) and updates the audio state
     * controller. Updates "anc enabled" state if play state action is detected.
     *
     * @param context The application context
     * @param intent The broadcast intent containing metadata
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val command = intent.getStringExtra("command")
        val artist = intent.getStringExtra("artist")
        val album = intent.getStringExtra("album")
        val track = intent.getStringExtra("track")
        // A missing playstate extra reads as not playing.
        val isPlaying = intent.getBooleanExtra("playstate", false)
        // -1000 marks a missing extra, and a zero duration is also treated as unknown.
        val duration =
            intent.getLongExtra("duration", -1000).let {
                if (it == -1000L || it == 0L) null else it
            }
        // Unlike duration, a zero position is kept, and only the missing-extra value becomes null.
        val position =
            intent.getLongExtra("position", -1000).let {
                if (it == -1000L) null else it
            }

        AppLogger.getInstance()
            .info(
                "LNA | Broadcast received: Action: $action " +
                    "Command: $command \n--- TRACK INFO: $artist - $track from album: $album --- " +
                    "\nPosition: ${position}ms Duration: ${duration}ms " +
                    "Playing: $isPlaying",
            )
        // Metadata is built only when artist or track is present, so album alone yields null.
        val metaData =
            if (artist != null || track != null) {
                PlaybackMetadata(
                    metadata = null,
                    mediaMetadata = null,
                    artist = artist,
                    album = album,
                    albumArtist = null,
                    genre = null,
                    track = track,
                )
            } else {
                null
            }

        // Metadata is replaced on every broadcast, so one without artist or track clears earlier
        // metadata.
        lunaAudioStateRepository.lunaAudioStateDataSource.connectionState.update { it.copy(musicPlaybackState = it.musicPlaybackState.copy(songInformation = metaData)) }
        // Only play-state actions change ANC, and a missing playstate extra disables it.
        if (action?.contains(playStateAction) == true) {
            lunaAudioStateRepository.setAncEnabled(isPlaying)
        }
    }
}
