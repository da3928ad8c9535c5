package ralrotra

import android.widget.SeekBar

/**
 * Seek bar listener merged by kind. Kind 1 (RalroTraStep's volume seek bar): every progress
 * change, by the user or not, goes to [onProgressChanged]; touch start and stop are ignored.
 */
class ProgressListener(private val onProgressChanged: (Int) -> Unit, private val kind: Int) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (kind) {
            1 -> onProgressChanged(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
