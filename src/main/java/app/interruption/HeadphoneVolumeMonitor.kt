package app.interruption

import android.content.Context
import android.media.AudioManager
import kotlinx.coroutines.delay

/**
 * The headphone volume check (Config.enableHeadphoneVolume), run as InterruptionManager's
 * headphoneVolumeJob until stop() cancels it: the media stream carries the headphones' volume, and
 * while it is turned all the way down nothing of the test can be heard, so MEDIA_VOLUME is queued;
 * once it is turned up again the queued state is removed. Only changes are reported.
 */
internal suspend fun InterruptionManager.monitorHeadphoneVolume(context: Context) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    var muted = false
    while (true) {
        val nowMuted = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
        if (nowMuted != muted) {
            muted = nowMuted
            if (nowMuted) {
                addInterruption(VolumeState.MEDIA_VOLUME)
            } else if (VolumeState.MEDIA_VOLUME in interruptions) {
                removeInterruption(VolumeState.MEDIA_VOLUME)
            }
        }
        delay(HEADPHONE_VOLUME_POLL_MS)
    }
}

private const val HEADPHONE_VOLUME_POLL_MS = 500L
