package app.settings.ui2

import app.core2.CommonHelpers
import app.di12.AppContainer
import app.logging.Logger2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The gesture screen role (the default kind) of the R8-merged bridanix.TileExceptionHandler, on its
 * own: the error is reported and logged as "Error in TouchControlsViewModel", then the current
 * CommandsState is copied with isLoading false, so an error leaves that flag cleared on the screen.
 */
class GestureErrorHandler(
    val owner: GestureViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CommonHelpers.reportThrowable(exception, AppContainer.eventBus)
        Logger2.logger.errorWithCause("Error in TouchControlsViewModel", exception)
        val state = owner.state
        state.value = (state.value as CommandsState).copy(isLoading = false)
    }
}
