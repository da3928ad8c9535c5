package storage

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import app.core.AppComponent

/**
 * Stops the music that other apps are playing (calibration/StopMusicRoutine, before the head
 * calibration): takes the audio focus for media playback, on which players pause. Fails while the
 * application context is not handed to AppComponent.
 */
fun stopMusicPlayback() {
    val audioManager = AppComponent.context().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        .build()
    audioManager.requestAudioFocus(request)
}
