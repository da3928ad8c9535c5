package app.dispatch

import kotlinx.coroutines.CoroutineScope
import app.scroll.ScrollSupport

/**
 * Launched when a control gains focus. It asks ScrollSupport to reveal that control.
 */
class AwaitStateCoroutine(val viewModel: BaseDeviceControl) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            ScrollSupport.reveal(viewModel, null)
        }

}
