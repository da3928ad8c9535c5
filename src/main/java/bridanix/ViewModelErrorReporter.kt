package bridanix

import androidx.lifecycle.ViewModel
import app.core2.CommonHelpers
import app.di12.AppContainer
import app.logging.Logger2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The reporting roles of the R8-merged [TileExceptionHandler] (kinds 0, 2, 3, 7 and 8) on their own:
 * an uncaught error of the owner's coroutines is reported to the kit's event stream and logged as
 * "Error in [ownerName]".
 */
class ViewModelErrorReporter(
    @Suppress("unused") val owner: ViewModel,
    val ownerName: String,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CommonHelpers.reportThrowable(exception, AppContainer.eventBus)
        Logger2.logger.errorWithCause("Error in $ownerName", exception)
    }
}
