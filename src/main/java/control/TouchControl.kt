/*
 * Describes a touch control layout: its button types plus default, available and assigned actions,
 * each keyed by a button-and-gesture Destination.
 */
package control

data class TouchControl(
    val buttonTypes: List<ButtonType>,

    val defaultCommands: Map<Destination, List<ControlAction>>,

    val availableCommands: Map<Destination, List<ControlAction>>,

    val assignedCommands: Map<Destination, List<ControlAction>>,
) {
    /**
     * Shared list of the seven telephony-related actions, exposed to Java as a static field.
     */
    companion object {
        // Control actions related to telephony.
        @JvmField val telephonyControls = listOf(
            ControlAction.TELEPHONY_NONE,
            ControlAction.TELEPHONY_ACCEPT,
            ControlAction.TELEPHONY_ACCEPT_END,
            ControlAction.TELEPHONY_REJECT,
            ControlAction.TELEPHONY_REJECT_END,
            ControlAction.TELEPHONY_END,
            ControlAction.FAST_MUTE
        )
    }
}
