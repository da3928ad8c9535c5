package app.ui5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Fragment whose view is a view binding made by [bindingInflater] in onCreateView; the binding is
 * dropped again in onDestroyView. Its coroutines run in the fragment's lifecycle scope.
 */
abstract class ViewBindingFragment<T : ViewBinding> : Fragment(), CoroutineScope {

    abstract val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T

    private var _binding: T? = null

    /** The binding; only between onCreateView and onDestroyView. */
    val binding: T
        get() = _binding ?: throw IllegalStateException("Binding is only available while the view exists")

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = bindingInflater(inflater, requireNotNull(container) { "ViewBindingFragment needs a container" }, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
