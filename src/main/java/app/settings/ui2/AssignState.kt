/*
 * Immutable snapshot of the assign screen; the view model swaps in a copy on each change.
 */
package app.settings.ui2

import app.touch.TouchCommand

data class AssignState(
    val isLoading: Boolean,
    val destinations: List<Any>,
    val selectedDestination: Any?,
    val assignedCommand: TouchCommand?,
    val isDestinationDisabled: Boolean,
    val showReassignmentDialog: Boolean,
)
