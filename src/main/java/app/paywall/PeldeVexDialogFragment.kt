/*
 * Builds the personal-sound sheet from PeldeVexViewModel. The composition collects uiState and
 * hands its fields to renderContent, with one lambda per control. Page changes and live intensity
 * moves only store a copied ScreenState. The toggle and the slider's release go through view-model
 * handlers that also reach the device engine. A close request travels the other way, as a
 * CloseEvent the fragment collects while its view exists.
 */
package app.paywall

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.crosssell.alt.BridaNixFragmentKey
import com.rentenia.earbuds.R
import app.dispatch.CalibrationUiState
import app.ui.QuariDexBottomSheetFragment
import com.rentenia.feature.peldevex.ui.PeldeVexActivity
import android.content.Intent
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Bottom sheet of the personal-sound feature: switch it on or off, set its intensity, read the
 * disclaimer, open the full personal-sound screen, and see a cross-selling offer when there is one.
 */
class PeldeVexDialogFragment : QuariDexBottomSheetFragment() {

    val viewModel: PeldeVexViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val composeView = this
            setContent {
                // Called in the content body, so a new gradient drawable is set on every
                // recomposition of this scope, which happens with each new ScreenState.
                applyGradientBackground(composeView)
                // collectAsState starts from the StateFlow's current value and recomposes on each
                // new ScreenState.
                val state by viewModel.uiState.collectAsState()
                val model = viewModel
                // While the slider is dragged, each move only stores the intensity in the screen
                // state. On release, onIntensityChangeFinished reads it back and passes it to
                // onIntensityChange, which launches setIntensity, so the engine gets one write per
                // drag. Each page lambda copies the current state with only the page argument
                // differing: Disclaimer, BridaNix, or null for the main page.
                renderContent(
                    state.screen,
                    state.isEnabled,
                    state.intensity,
                    state.isFeatureEnabled,
                    state.bridaNixFragment,
                    CalibrationUiState.IDLE,
                    { model.onClose() },
                    { model.setState(ScreenState.copy(model.getState(), Disclaimer.INSTANCE, false, 0f, false, null, 30)) },
                    { model.setState(ScreenState.copy(model.getState(), BridaNix, false, 0f, false, null, 30)) },
                    { model.setState(ScreenState.copy(model.getState(), null, false, 0f, false, null, 30)) },
                    { enabled: Boolean -> model.onToggle(enabled) },
                    { intensity: Float -> model.setState(ScreenState.copy(model.getState(), null, false, intensity, false, null, 27)) },
                    { model.onIntensityChange(model.getState().intensity) },
                )
            }
        }

    /**
     * The close filter is an identity check against the CloseEvent object. The events flow has no
     * replay, so a close posted while no view collects is dropped. dismissAllowingStateLoss
     * dismisses even after the state has been saved, instead of throwing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes the sheet when the view model asks for it; collection ends with the view.
        viewModel.events.events
            .filter { it === CloseEvent }
            .onEach { dismissAllowingStateLoss() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** Paints the sheet with a vertical gradient; only the top corners are rounded. */
    @Composable
    fun applyGradientBackground(view: ComposeView) {
        // Colours come from the MaterialTheme in scope, running top to bottom from primary
        // container to surface.
        val colors = intArrayOf(
            MaterialTheme.colorScheme.primaryContainer.toArgb(),
            MaterialTheme.colorScheme.surface.toArgb(),
        )
        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        drawable.shape = GradientDrawable.RECTANGLE
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, view.resources.displayMetrics)
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        view.background = drawable
    }

    /**
     * The sheet body for [screen]: the main page (null), the [Disclaimer] or the [BridaNix] offer.
     */
    @Composable
    fun renderContent(
        screen: GainCoroutine?,
        isEnabled: Boolean,
        intensity: Float,
        isFeatureEnabled: Boolean,
        bridaNixFragment: BridaNixFragmentKey?,
        calibration: CalibrationUiState,
        onClose: () -> Unit,
        onDisclaimerClick: () -> Unit,
        onBridaNixClick: () -> Unit,
        onBackClick: () -> Unit,
        onToggle: (Boolean) -> Unit,
        onIntensityChange: (Float) -> Unit,
        onIntensityChangeFinished: () -> Unit,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // In the header, the back arrow shows only on a sub-page, and the spacer pushes cancel
            // to the end. Cancel posts CloseEvent through the view model.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                if (screen != null) {
                    TextButton(onClick = onBackClick) { Text("<") }
                }
                Spacer(Modifier.weight(1f))
                TextButton(onClick = onClose) { Text(stringResource(android.R.string.cancel)) }
            }
            // Any page other than null or a Disclaimer, BridaNix included, falls to the else
            // branch as the offer page.
            when (screen) {
                null -> {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Spacer(Modifier.weight(1f))
                        // A controlled switch: it moves only when the new isEnabled comes back in
                        // the state. It is usable only when both the feature flag and the
                        // calibration state allow it; onCreateView always passes IDLE.
                        Switch(
                            checked = isEnabled,
                            onCheckedChange = onToggle,
                            enabled = isFeatureEnabled && calibration.isEnabled,
                        )
                    }
                    // Disabled while personal sound is off. The view model sends the value to the
                    // engine truncated with toInt, so a release at 42.9 reaches the device as 42.
                    Slider(
                        value = intensity,
                        onValueChange = onIntensityChange,
                        onValueChangeFinished = onIntensityChangeFinished,
                        valueRange = 0f..100f,
                        enabled = isEnabled && calibration.isEnabled,
                    )
                    Spacer(Modifier.height(16.dp))
                    TextButton(onClick = onDisclaimerClick) { Text(stringResource(R.string.i79_personal_sound_disclaimer_title)) }
                    // Opens the full screen directly from the fragment, without going through the
                    // view model.
                    TextButton(onClick = { openPeldeVex() }) { Text(stringResource(android.R.string.ok)) }
                    // Offered only when a cross-selling fragment exists; the offer page below also
                    // draws nothing when the key is null.
                    if (bridaNixFragment != null) {
                        TextButton(onClick = onBridaNixClick) { Text(stringResource(R.string.i79_personal_sound_offers)) }
                    }
                }

                is Disclaimer -> Text(stringResource(R.string.i79_personal_sound_disclaimer), style = MaterialTheme.typography.bodyMedium)

                else -> if (bridaNixFragment != null) {
                    // The factory runs once when this node enters the composition. It creates a
                    // container with a fresh id and places the offer fragment in it through the
                    // child fragment manager, where commit() only schedules the transaction.
                    // Leaving the page and returning runs the factory again with a new id.
                    AndroidView(factory = { context ->
                        FragmentContainerView(context).apply {
                            id = View.generateViewId()
                            childFragmentManager.beginTransaction().replace(id, bridaNixFragment.fragment).commit()
                        }
                    })
                }
            }
        }
    }

    /** Opens the full personal-sound screen. */
    private fun openPeldeVex() {
        // Null once the fragment is detached; the tap then does nothing.
        val activity = activity ?: return
        activity.startActivity(Intent(activity, PeldeVexActivity::class.java))
    }
}
