/*
 * Runs a delayed press job next to a wait for release, then decides what the interaction source
 * should receive. Which path runs depends on whether the delayed job is still active when the
 * release wait returns, and on the flag that wait returns. Every path that reaches its end or an
 * early return clears holder.activePress.
 */
package app.dispatch

import gesture.PressScope
import gesture.PressScopeImpl
import androidx.compose.foundation.interaction.PressInteraction.Cancel
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction.Press
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.interaction.PressInteraction.Release
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class PairingCheckJob(
    private val dispatchers: PressScope,
    private val durationMs: Long,
    private val pairingSource: MutableInteractionSource,
    private val holder: PressStateHolder
) {
    suspend fun run(scope: CoroutineScope) {
        val pairingCheck = scope.launch {
            PressDelayJob(holder, durationMs, pairingSource).run()
        }
        // dispatchers must be a PressScopeImpl, or this cast throws ClassCastException; the
        // returned flag picks Release over Cancel below.
        val isPairingCheckRequired = (dispatchers as PressScopeImpl).awaitRelease()
        // isActive is false once the launched job has completed or been cancelled.
        if (!pairingCheck.isActive) {
            // The delayed job has already finished; close the press it left behind
            val existingOest = this.holder.activePress
            if (existingOest != null) {
                // For example, a true flag turns an active press P into Release(P), and a false
                // flag turns it into Cancel(P).
                val newEmission = if (isPairingCheckRequired) {
                    Release(existingOest)
                } else {
                    Cancel(existingOest)
                }
                pairingSource.emit(newEmission)
            }
            this.holder.activePress = null
            return
        }
        // Waits until the launched job has fully stopped, so no code from it runs after the holder
        // is cleared.
        pairingCheck.cancelAndJoin()
        if (!isPairingCheckRequired) {
            holder.activePress = null
            return
        }

        // The delayed job was cut short, so emit the press and its release together
        val emit = Press(Offset.Zero)
        val release = Release(emit)
        pairingSource.emit(emit)
        pairingSource.emit(release)
        holder.activePress = null
    }
}
