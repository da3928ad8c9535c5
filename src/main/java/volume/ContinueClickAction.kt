package volume

import android.widget.SeekBar
import app.function.Supplier
import bindings.ContentBinding2
import ralrotra.SetupRalroTraData

/**
 * The PTT continue click of the RalroTra volume step: it moves the seek bar to the volume that
 * [data] asks for, then runs [action].
 */
class ContinueClickAction(
    private val binding: ContentBinding2,
    private val data: SetupRalroTraData,
    private val action: Supplier<Unit>,
) : () -> Unit {

    override fun invoke() {
        (binding.seekBar as SeekBar).progress = data.volumeSeekbarValue
        action.invoke()
    }
}
