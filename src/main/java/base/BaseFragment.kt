package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.partner.HostErrorHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Base fragment with a coroutine scope tied to the fragment's lifecycle. Uncaught failures of
 * coroutines in that scope reach [onError].
 */
abstract class BaseFragment : Fragment(), CoroutineScope {

    val errorHandler = HostErrorHandler(this)

    private val failureHook = CoroutineExceptionHandler { context, throwable -> onError(context, throwable) }

    final override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext + failureHook

    /**
     * Logs the failure through [errorHandler]; subclasses that override it call super first.
     */
    open fun onError(context: CoroutineContext, throwable: Throwable) {
        errorHandler.handleException(context, throwable)
    }
}
