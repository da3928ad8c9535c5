/*
 * Drives MusicStateReceiver directly with hand-built intents and reads the result from the
 * ConnectionStateHolder that its AudioStateStore writes into. The suppressions let the test reach
 * members that are internal to other modules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.luna.receiver

import android.content.Intent
import app.assistant3.MusicPlaybackState
import app.audio8.ConnectionStateHolder
import app.luna2.AudioStateStore
import events2.PlaybackMetadata
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** L7: third-party music-player broadcasts feed the assistant's music playback state. */
@RunWith(RobolectricTestRunner::class)
class MusicStateReceiverTest {

    private val holder = ConnectionStateHolder()
    private val receiver = MusicStateReceiver(AudioStateStore(holder))

    /**
     * Only String, Boolean and Long extras are put on the intent; a value of any other type is
     * dropped without error.
     */
    private fun send(action: String, vararg extras: Pair<String, Any>) {
        val intent = Intent(action)
        for ((k, v) in extras) when (v) {
            is String -> intent.putExtra(k, v)
            is Boolean -> intent.putExtra(k, v)
            is Long -> intent.putExtra(k, v)
        }
        // onReceive is called directly, with no broadcast sent through the system.
        receiver.onReceive(RuntimeEnvironment.getApplication(), intent)
    }

    private fun state() = holder.connectionState.value.musicPlaybackState

    @Test
    fun playStateBroadcastSetsTrackAndPlaying() {
        send("com.android.music.playstatechanged", "artist" to "Artist", "track" to "Song", "album" to "LP", "playstate" to true)
        // artist, album and track land in the third, fourth and seventh PlaybackMetadata slots;
        // every other slot stays null.
        assertEquals(
            MusicPlaybackState(true, PlaybackMetadata(null, null, "Artist", "LP", null, null, "Song")),
            state(),
        )
    }

    @Test
    fun onlyPlayStateActionsChangePlayingAndEmptyMetadataClearsTrack() {
        send("com.android.music.playstatechanged", "track" to "Song", "playstate" to true)
        // a meta change keeps the playing flag, even when it says not playing
        send("com.android.music.metachanged", "artist" to "Other", "playstate" to false)
        assertEquals(MusicPlaybackState(true, PlaybackMetadata(null, null, "Other", null, null, null, null)), state())
        // a play-state broadcast with no artist/track and no playstate extra: stopped, metadata cleared
        send("com.android.music.playstatechanged", "album" to "LP")
        assertEquals(MusicPlaybackState(false, null), state())
    }
}
