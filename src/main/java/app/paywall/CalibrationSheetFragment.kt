package app.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import app.ui.QuariDexBottomSheetFragment
import calibration.showIntroScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The sheet that introduces the calibration. Start posts [CalibrationEvent.Start]; each event
 * opens the personal-sound screen (LaunchPeldeVexAction) in the activity's scope. Back and close
 * dismiss the sheet.
 */
class CalibrationSheetFragment : QuariDexBottomSheetFragment() {

    /** The sheet's events, collected while its view lives. */
    val events = MutableSharedFlow<CalibrationEvent>(extraBufferCapacity = 1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                showIntroScreen(
                    onStartClick = { events.tryEmit(CalibrationEvent.Start) },
                    onBackClick = { dismiss() },
                    onCloseClick = { dismiss() },
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        events
            .onEach { event ->
                when (event) {
                    CalibrationEvent.Start -> {
                        val activity = requireActivity()
                        // The action is a suspend lambda of its own (scope, continuation) form.
                        @Suppress("UNCHECKED_CAST")
                        val action = LaunchPeldeVexAction(activity, null) as suspend CoroutineScope.() -> Unit
                        activity.lifecycleScope.launch(block = action)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
