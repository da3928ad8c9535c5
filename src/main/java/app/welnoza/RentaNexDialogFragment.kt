/*
 * Shows a bottom sheet whose content is a Compose audio-app screen. Its view model comes from the
 * factory chosen by the "featureId" argument. While the view is started, requests from
 * passDataFlow are launched as permission requests, and each result goes back to onActivityResult.
 * View lifecycle events are forwarded to the view model. Dismissal tracks CLOSE and then clears
 * the view model store.
 */
package app.welnoza

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.audio.AudioAppEvent
import androidx.core.view.WindowCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

class RentaNexDialogFragment: BottomSheetDialogFragment() {
    val viewModel: RentaNexViewModel by viewModels { defaultViewModelProviderFactory }
    /**
     * Registration happens in a property initializer because the result API requires it before the
     * fragment is created.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        viewModel.onActivityResult(result)
    }

    /** The sheet's audio app builds its view model (RentaNexViewModelFactories, by the "featureId" argument). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = arguments?.getString("featureId")?.let { RentaNexViewModelFactories.factories[it] }
            ?: super.defaultViewModelProviderFactory

    // Style resource of the bottom sheet dialog
    override fun getTheme(): Int = 2132082991

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The request cache starts empty each time the dialog is built.
        viewModel.fetchUseCase.requestCache.requests.clear()
        return super.onCreateDialog(savedInstanceState).apply {
            val bottomSheetDialog = this as BottomSheetDialog
            // The Material sheet container is looked up only once the dialog is showing and is
            // made transparent, so only the Compose content's own background shows.
            bottomSheetDialog.setOnShowListener {
                val bs = bottomSheetDialog.findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet)
                bs?.setBackgroundResource(android.R.color.transparent)
            }

            window?.let { window ->
                val contentView = window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
                // The window draws edge to edge, so the content view pads itself by the bottom
                // system-bar inset. A 48px navigation bar gives 48px of bottom padding. The insets
                // are returned unconsumed so child views still receive them.
                WindowCompat.setDecorFitsSystemWindows(window, false)
                ViewCompat.setOnApplyWindowInsetsListener(contentView) { view, insets ->
                    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    view.updatePadding(bottom = bars.bottom)
                    insets
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, in step with
        // the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The screen's close callback dismisses the sheet, which leads to onDismiss.
            AudioAppScreenContent(viewModel, this@apply) {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        viewModel.apply {
            analyticsTracker.track(AudioAppEvent.CLOSE, audioAppId)
        }
        // The view model store is cleared after CLOSE is tracked, so the view model is no longer
        // needed at that point.
        viewModelStore.clear()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so
            // requests are launched only while the sheet is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.passDataFlow.events.collect { request ->
                    activityResultLauncher.launch(request)
                }
            }
        }
        // Every event of the view's lifecycle is forwarded to the view model.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            viewModel.onLifecycleEvent(event)
        })
    }
}
