package indicator

/**
 * A pulsing indicator that steps through the frames of its [config] (AnimationListener kind 11,
 * on each repeat of its animator, moves [frame] to the next frame, wrapping to 0, and marks the
 * indicator [dirty] so it is drawn again).
 */
class PulseAnimator(@JvmField val config: Config) {
    /** The frames the pulse steps through. */
    class Config(@JvmField val frames: List<Any>)

    @JvmField
    var frame: Int = 0

    @JvmField
    var dirty: Boolean = false
}
