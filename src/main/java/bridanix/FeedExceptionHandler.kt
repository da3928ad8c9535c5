package bridanix

import androidx.lifecycle.ViewModel
import app.logging.Logger2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The FeedViewModel role (kind 6) of the R8-merged [TileExceptionHandler], on its own: uncaught
 * errors of the offering feed's coroutines are only logged, not reported to the event bus.
 */
class FeedExceptionHandler(
    @Suppress("unused") val owner: ViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.logger.errorWithCause("Offering list error.", exception)
    }
}
