package app.partner

import app.dispatch.LogBuilder as LogHelpers
import app.logging.Logger2
import com.rentenia.earbuds.presentation.scanning.partnerapp.PartnerAppFragment
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The partner-app screen's role of the merged CoroutineErrorHandler (id 0 there): logs an uncaught
 * failure of the screen's coroutines. Kept apart so that the screen does not depend on every view
 * model the merged class names.
 */
class PartnerAppErrorHandler(
    val owner: PartnerAppFragment
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        LogHelpers.logError(
            "Coroutines error in ",
            PartnerAppFragment::class.simpleName,
            Logger2.shared,
            throwable
        )
    }
}
