/*
 * Reports that a stored press has ended without completing by emitting a Cancel that wraps that
 * press.
 */
package app.dispatch

import androidx.compose.foundation.interaction.PressInteraction.Cancel
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction.Press

class EmitStateJob(
    private val label: MutableInteractionSource,
    private val value: Press
) {
    suspend fun run() {
        label.emit(Cancel(value))
    }
}
