package app.ui7

/**
 * States of a [StatefulLottieImage]; each one has its own animation. RUNNING loops until the
 * state changes, SUCCESS and FAILURE play once.
 */
enum class AnimationState {
    RUNNING,
    SUCCESS,
    FAILURE;

    /** True for the state whose animation repeats without end. */
    fun isContinuous(): Boolean = this == RUNNING
}
