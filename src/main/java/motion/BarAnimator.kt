package motion

import android.view.View

/**
 * Moves a bar's [view] by an offset. When its animation ends, AnimationListener kind 10 puts the
 * view's translation back to 0 and resets the offset with [setOffset].
 */
class BarAnimator(@JvmField val view: View) {
    /** The offset last set; 0 when the bar is at rest. */
    @JvmField
    var offsetValue: Float = 0f

    fun setOffset(offset: Float) {
        offsetValue = offset
    }
}
