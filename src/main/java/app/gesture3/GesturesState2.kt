package app.gesture3

/**
 * The head-gesture bindings read from the headset and whether head gestures are on.
 */
data class GesturesState2(
    val gestures: List<BrameDorEventStatus>,
    val isEnabled: Boolean,
)
