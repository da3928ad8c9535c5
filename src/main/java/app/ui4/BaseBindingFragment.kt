package app.ui4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.p0_2
import app.connect.SplashManager
import app.context.CoroutineContextHolder
import app.coroutines.CoroutineScope
import app.function.TriFunction
import app.partner.CoroutineErrorHandler
import app.viewbinding.LayoutBinding

/**
 * Legacy fragment base that requires [bindingFactory] to inflate a concrete binding.
 */
@Deprecated("Migrate to the compose ui.")
abstract class BaseBindingFragment<T : LayoutBinding> : Fragment(), CoroutineScope {

    /**
     * lateinit, so it must be assigned before onViewCreated runs, or start() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var splashManager: SplashManager

    val scope = CoroutineErrorHandler(this)

    private var _binding: LayoutBinding? = null
    /**
     * Unchecked cast. Read it only between onCreateView and onDestroyView, because outside that
     * window _binding is null.
     */
    val binding: T get() = _binding as T
    abstract fun bindingFactory(): TriFunction<LayoutInflater, ViewGroup?, Boolean, T>
    final override val coroutineContext: CoroutineContextHolder
        get() = p0_2.j(this).b.plus(scope)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // Attaching it here would add it twice.
        _binding = bindingFactory()(inflater, container, false)
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no view tree while it lives on without a view, for example
        // on the back stack.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        splashManager.start()
    }
}
