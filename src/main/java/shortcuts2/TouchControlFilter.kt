package shortcuts2

import app.display.TouchControlShortcut
import control.Destination
import control.ControlAction

internal class TouchControlFilter(
    private val entries: List<TouchControlShortcut>,
    private val keyMap: Map<Destination, List<ControlAction>>
) {

    // Keeps the touch controls whose action is allowed for their destination.
    fun filter(): List<TouchControlShortcut> {
        return entries.filter { entry ->
            val entryDest: Destination = entry.control.destination
            // Keys match on gesture and side only, so allowed actions from every matching
            // destination are pooled.
            val actionsForGroup : List<ControlAction> = keyMap.filterKeys {
                it.gesture == entryDest.gesture && it.side == entryDest.side
            }.values.flatten()
            // A control with no matching gesture and side is dropped.
            if (actionsForGroup.isEmpty()) {
                false
            } else {
                val displayAction = entry.assignment.actionButtonCommand
                if (displayAction != null) {
                    actionsForGroup.contains(displayAction)

                } else {
                    // Without an assigned action, the entry stays only if the default action or
                    // MEDIA_NONE is allowed.
                    actionsForGroup.contains(defaultControlAction) ||
                            actionsForGroup.contains(ControlAction.MEDIA_NONE)

                }
            }
        }
    }

    // A shortcut with no button command of its own is started by the shortcut-trigger gesture
    // command (REMOTE_UP on the device).
    private val defaultControlAction = ControlAction.SHORTCUT_TRIGGER
}
