/*
 * Shows the assistant settings as a bottom sheet drawn with Compose, backed by an
 * AssistantViewModel that a factory builds from the fragment and its arguments. onCreateView
 * returns a ComposeView that renders Content, which passes the header, the body and the scroll
 * callback to DialogContainer. Scrolling the body away from the top stops the sheet from being
 * dragged. onViewCreated sets the view background and starts collecting the view model's events
 * while the fragment is started. onStop pops the fragment's back-stack entry so the sheet does not
 * come back.
 */
package app.assistant2

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.QuariDexBottomSheetFragment
import app.quaridex.ui.AssistantViewModelFactory as ViewModelFactory
import kotlinx.coroutines.launch
import app.experience5.DialogContainer

class AssistantFragment : QuariDexBottomSheetFragment() {

    val viewModel by viewModels<AssistantViewModel> { ViewModelFactory(this, arguments, 3) }

    var hasRestoredState = false

    /** While the body is scrolled away from the top, dragging the sheet is switched off. */
    fun onBodyScrolled(scrollY: Int) {
        (dialog as? com.google.android.material.bottomsheet.BottomSheetDialog)?.behavior?.isDraggable = scrollY == 0
    }

    override fun getTheme(): Int = 2132082991

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        setContent { this@AssistantFragment.Content() }
    }

    @Composable
    fun Content() {
        val model = viewModel

        // remember(this) keeps one callback reference across recompositions, so DialogContainer
        // does not receive a new lambda each time.
        DialogContainer(
            horizontalPadding = 20,
            verticalPadding = 24,
            isFullScreen = false,
            onBodyScrolled = remember(this) { this@AssistantFragment::onBodyScrolled },
            header = { AssistantHeader(this@AssistantFragment) },
            content = { AssistantContent(model, this@AssistantFragment) }
        )
    }

    override fun onStop() {
        try {
            // Pops the entry named "AssistantFragment" and everything above it. popBackStack
            // throws IllegalStateException once the state has been saved, and that case is
            // ignored.
            parentFragmentManager.popBackStack("AssistantFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (_: IllegalStateException) {
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any failure while resolving the theme attribute falls back to a fixed drawable, so the
        // view always gets a background.
        val background = try {
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(2130968697, typedValue, true)
            requireContext().getDrawable(typedValue.resourceId)
        } catch (e: Exception) {
            requireContext().getDrawable(2131231214)
        }
        view.background = background

        lifecycleScope.launch {
            collectOnStarted()
        }
    }
}
