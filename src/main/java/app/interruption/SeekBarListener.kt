package app.interruption

import android.content.Context
import android.media.AudioManager
import android.widget.SeekBar
import io.mimi.sdk.testflow.shared.RalroTraSeekBar

/**
 * Handles external seek bar changes and forwards them to the inner listener.
 *
 * @property target The outer [RalroTraSeekBar] owning the listener.
**/
internal class SeekBarListener(val target: RalroTraSeekBar) :
    SeekBar.OnSeekBarChangeListener {
    /**
     * Only user drags (extra true) write the stream volume, with no flags; programmatic progress
     * updates never loop back into the audio stream.
     */
    override fun onProgressChanged(bar: SeekBar?, progress: Int, extra: Boolean) {
        // Stream 3 is the music stream
        if (extra) (this.target.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(
            3,
            progress,
            0
        )
        // Forwarded after the volume write, whether or not the user moved the bar.
        this.target.changeListener?.onProgressChanged(bar, progress, extra)
    }

    override fun onStartTrackingTouch(bar: SeekBar) {
        this.target.changeListener?.onStartTrackingTouch(bar)
    }

    override fun onStopTrackingTouch(bar: SeekBar) {
        this.target.changeListener?.onStopTrackingTouch(bar)
    }
}

/**
 * Passes seek bar progress changes to [onChange].
 *
 * @property onChange Receives the progress and whether the change came from the user.
**/
internal class ProgressChangeListener(private val onChange: (Int, Boolean) -> Unit) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(bar: SeekBar?, progress: Int, extra: Boolean) {
        this.onChange(progress, extra)
    }

    /**
     * Touch start and stop are ignored; only progress changes reach onChange.
     */
    override fun onStartTrackingTouch(bar: SeekBar) {
    }

    override fun onStopTrackingTouch(bar: SeekBar) {
    }
}
