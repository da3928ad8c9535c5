package app.welnoza

import kotlinx.coroutines.CoroutineScope
import rentanex.model.RawEventFromWebView
import kotlin.coroutines.Continuation

/**
 * The coroutine that ObserveStateJob launches for one raw event of the web view: hands it to the
 * view model's web-view event handler ([forwardRawEvent]). The third argument is the completion
 * that the compiled caller passes (null).
 */
class ForwardRawEventSuspend(
    private val viewModel: RentaNexViewModel,
    private val rawEvent: RawEventFromWebView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.forwardRawEvent(rawEvent)
    }
}
