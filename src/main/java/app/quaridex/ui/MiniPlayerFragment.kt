/*
 * Shows the EnterComposable UI inside a plain fragment that uses a QuariDexViewModel built by
 * viewModelFactory. The view is a ComposeView whose composition follows the view lifecycle, and
 * both destroy callbacks only log before delegating.
 */
package app.quaridex.ui

import app.logging.Logger2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

class MiniPlayerFragment : Fragment() {

    /**
     * The factory producer runs lazily, on first access of viewModel, and the instance is scoped
     * to this fragment.
     */
    private val viewModel by viewModels<QuariDexViewModel>(
        factoryProducer = { viewModelFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, at
            // onDestroyView, rather than when the fragment itself is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EnterComposable()
            }
        }
    }

    override fun onDestroy() {
        Logger2.instance.debug("PLK | MiniPlayerFragment | onDestroy() invoked!")
        super.onDestroy()
    }

    override fun onDestroyView() {
        Logger2.instance.debug("PLK | MiniPlayerFragment | onDestroyView() invoked!")
        super.onDestroyView()
    }
}
