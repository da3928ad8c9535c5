package app.media

import android.content.Context
import android.media.AudioManager

/**
 * Where the media volume is read from (VolumeObserver). [kind] 4: the music stream of the system
 * audio manager of the context in [owner] ([source] is that AudioManager); kind 5: a provider
 * wrapping the volume source in [owner] ([source] is that wrapped source).
 */
class VolumeSource(private val owner: Any, private val kind: Int) {

    /** The audio manager (kind 4) or the wrapped source (kind 5); looked up once. */
    val source: Any by lazy {
        when (kind) {
            4 -> (owner as Context).getSystemService(Context.AUDIO_SERVICE) as AudioManager
            else -> owner
        }
    }

    /** The highest volume index of the music stream. */
    fun maxVolume(): Int = when (kind) {
        4 -> (source as AudioManager).getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        else -> (owner as VolumeSource).maxVolume()
    }
}
