package app.audio.shortcuts

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The Bravonix role (kind 5) of the R8-merged bridanix.TileExceptionHandler, on its own: the view
 * model handles its own errors, so an uncaught failure of its coroutines goes to
 * [BravonixViewModel.handleError] and nothing else is reported or logged here.
 */
class BravonixErrorHandler(
    val owner: BravonixViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        owner.handleError(exception)
    }
}
