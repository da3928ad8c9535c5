package app.crosssell3

import app.core2.CommonHelpers
import app.di12.AppContainer
import app.logging.Logger2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The multipoint screen role (kind 10) of the R8-merged app.partner.CoroutineErrorHandler, on its
 * own: isLoading is reset before reporting, so the screen does not stay in its loading state after
 * the failure; the error is then reported and logged as "Error in MultiPointViewModel".
 */
class ScreenErrorHandler(
    val owner: ScreenViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        owner.setState(owner.getState().copy(isLoading = false))
        CommonHelpers.reportThrowable(exception, AppContainer.errorReporter)
        Logger2.shared.errorWithCause("Error in MultiPointViewModel", exception)
    }
}
