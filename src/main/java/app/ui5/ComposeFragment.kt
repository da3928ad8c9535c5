package app.ui5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.logging.Logger2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Fragment whose view is a ComposeView showing [content]. It is a coroutine scope bound to the
 * fragment's lifecycle; uncaught failures of its coroutines go to [handleException].
 */
abstract class ComposeFragment : Fragment(), CoroutineScope {

    private val errorHandler = CoroutineExceptionHandler { context, throwable -> handleException(context, throwable) }

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext + errorHandler

    @Composable
    abstract fun content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { content() }
        }

    /** Logs a failure of one of this fragment's coroutines. */
    open fun handleException(context: CoroutineContext, throwable: Throwable) {
        Logger2.INSTANCE.errorWithCause("An error in ${javaClass.simpleName} has occurred", throwable)
    }
}
