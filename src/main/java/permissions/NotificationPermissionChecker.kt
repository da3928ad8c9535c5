package permissions

import android.content.Context
import android.media.AudioManager

/**
 * The phone-volume source of the hearing test (TestFlowActivity.buildSteps): kind 4 reads the
 * music stream's maximum volume from the [target] context's AudioManager; kind 5 wraps another
 * checker (the one the volume adjustment step and the result publication receive) and answers
 * through it. The activity uses the maximum for the PTT test volume (the maximum, or half of it).
 */
class NotificationPermissionChecker(
    private val target: Any,
    private val kind: Int,
) {

    /** The context the checker reads from (kind 5: the wrapped checker's). */
    val context: Context
        get() = when (kind) {
            5 -> (target as NotificationPermissionChecker).context
            else -> target as Context
        }

    fun getMaxVolume(): Int = when (kind) {
        5 -> (target as NotificationPermissionChecker).getMaxVolume()
        else -> ((target as Context).getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }
}
