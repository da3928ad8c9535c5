package bridanix

import androidx.lifecycle.ViewModel
import app.logging.Logger2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler of a view model's coroutines: an uncaught failure is logged with
 * the view model's name instead of crashing the app.
 */
class CoroutineExceptionFallback(private val owner: ViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.shared.errorWithCause("An error in ${owner.javaClass.simpleName} has occurred", exception)
    }
}
