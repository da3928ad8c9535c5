package bridanix

import app.core2.CommonHelpers
import app.di12.AppContainer
import app.logging.Logger2
import app.onboarding.privacy.PrivacyViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The PrivacyViewModel role (kind 1) of the R8-merged [TileExceptionHandler], on its own: uncaught
 * errors of the privacy screen's coroutines are reported to the kit's event stream and logged.
 */
class PrivacyExceptionHandler(
    @Suppress("unused") val owner: PrivacyViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CommonHelpers.reportThrowable(exception, AppContainer.eventBus)
        Logger2.logger.errorWithCause("Error in PrivacyViewModel", exception)
    }
}
