/*
 * Presents the EnterComposable UI as a bottom sheet dialog that is full-height, expanded and not
 * draggable, with content drawn edge-to-edge. Each dialog creation first notifies the view model's
 * controller. While the view is at least STARTED, view-model events are collected, and a
 * ShortcutAction dismisses the sheet. On dismiss, a coroutine calls resizeToMiniPlayer and then
 * clears this fragment's ViewModelStore.
 */
package app.quaridex.ui

import app.logging.Logger2
import app.R
import app.ui.insets.InsetsPaddingListener
import androidx.core.view.WindowCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class QuariDexFragment : BottomSheetDialogFragment() {

    internal val viewModel by viewModels<QuariDexViewModel>(
        factoryProducer = { viewModelFactory }
    )

    override fun getTheme(): Int = R.style.QuariDex_TransparentBottomSheet

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs on every dialog creation, before the base dialog is built.
        viewModel.interactor.repository.controller.onDialogCreated()
        return super.onCreateDialog(savedInstanceState)
            .let { it as BottomSheetDialog }
            .apply {
                // Stretch the sheet to full height and open it expanded
                setOnShowListener { dialog ->
                    val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
                    // -1 is MATCH_PARENT, so the sheet fills its parent's height.
                    bottomSheet?.layoutParams?.height = -1
                    val behavior = BottomSheetBehavior.from(bottomSheet as View)
                    bottomSheet.parent.parent.requestLayout()
                    // requestLayout only schedules a pass, so this reads the height from the last
                    // completed layout.
                    val height = bottomSheet.height
                    behavior.peekHeight = height
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // The sheet cannot be swiped away, so dismissal must come through other paths,
                    // such as a ShortcutAction event.
                    behavior.isDraggable = false
                }
                window?.run {
                    val content = decorView.findViewById<ViewGroup>(android.R.id.content)
                    // Lets the content draw behind the system bars; InsetsPaddingListener then
                    // handles insets on the content view.
                    WindowCompat.setDecorFitsSystemWindows(this, false)
                    ViewCompat.setOnApplyWindowInsetsListener(content!!, InsetsPaddingListener(this))
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EnterComposable()
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resizeToMiniPlayer()
            // Runs only after resizeToMiniPlayer returns, so the resize works on a view model that
            // has not yet been cleared.
            viewModelStore.clear()
            Logger2.instance.debug("PLK | QuariDexFragment | onDismiss() called")
        }
        super.onDismiss(dialog)
    }

    /** Only ShortcutAction dismisses; dismissAllowingStateLoss does not throw after the state is saved. */
    private fun handleEvent(event: Any?) {
        if (event is app.quaridex.ShortcutAction) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it falls
            // below that state, so events are not handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event -> handleEvent(event) }
            }
        }
    }
}
