/*
 * Suspend block that, when launched, asks the given node to bring itself into view with no
 * explicit bounds.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.relocation.bringIntoView

class AwaitStateCoroutine(val viewModel: DelegatableNode) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            viewModel.bringIntoView(null)
        }

}
