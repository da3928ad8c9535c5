package flowsection

/** The state a flow step's footer button shows: enabled, disabled, or a running progress animation. */
sealed interface ButtonState

object ButtonEnabled : ButtonState

object ButtonDisabled : ButtonState

object ButtonLoading : ButtonState
