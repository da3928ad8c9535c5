/*
 * Suspend block that ends a press it was given by emitting a release for that press into the
 * interaction source.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.interaction.PressInteraction.Release as DataHandler2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction.Press as StartSignal

class EmitEventCoroutine(
    val flow: MutableInteractionSource,
    val state: StartSignal
) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            flow.emit(DataHandler2(state))
        }

}
