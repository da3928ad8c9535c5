/*
 * Gives fragments a Compose view: onCreateView wraps the subclass's Content in a ComposeView.
 * Coroutine failures that BaseFragment routes to onError go to composeErrorHandler.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.partner.HostErrorHandler
import kotlin.coroutines.CoroutineContext

/**
 * Base fragment whose view is a ComposeView showing [Content].
 */
abstract class BaseComposeFragment : BaseFragment() {

    val composeErrorHandler = HostErrorHandler(this)

    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { this@BaseComposeFragment.Content() }
        }

    /**
     * Does not call super, so errorHandler never receives these failures.
     */
    override fun onError(context: CoroutineContext, throwable: Throwable) {
        composeErrorHandler.handleException(context, throwable)
    }
}
