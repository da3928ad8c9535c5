/*
 * Base fragment that inflates its view through a binding factory supplied by the subclass, keeps
 * the binding only while the view exists, and starts the splash manager once the view is created.
 */
package app.ui4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.connect.SplashManager
import kotlin.coroutines.CoroutineContext as CoroutineContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.Function3 as TriFunction
import app.partner.HostErrorHandler
import androidx.viewbinding.ViewBinding as LayoutBinding

/**
 * Legacy fragment base that requires [bindingFactory] to inflate a concrete binding.
 */
@Deprecated("Migrate to the compose ui.")
abstract class BaseBindingFragment<T : LayoutBinding> : Fragment(), CoroutineScope {

    /**
     * Must be assigned before onViewCreated runs, or the start call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var splashManager: SplashManager

    val scope = HostErrorHandler(this)

    private var _binding: LayoutBinding? = null
    /**
     * Meant for use only between onCreateView and onDestroyView, while _binding holds the inflated
     * binding.
     */
    val binding: T get() = _binding as T
    abstract fun bindingFactory(): TriFunction<LayoutInflater, ViewGroup?, Boolean, T>
    final override val coroutineContext: CoroutineContextHolder
        get() = lifecycleScope.coroutineContext.plus(scope)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = bindingFactory()(inflater, container, false)
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy while
        // it stays alive, for example on the back stack.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        splashManager.start()
    }
}
