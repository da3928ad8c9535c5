/*
 * Shows the crusher bottom sheet as a Compose view inside a fragment. onCreateView reads the view
 * model's uiState and passes its fields, with callbacks, to BridaNixScreen. That composable lays
 * out the header, the switch, the slider, the command list and, optionally, the offer container.
 * State flows down as plain parameters, and user input flows back up through the callbacks, each
 * of which launches a coroutine on the view model. The offer fragment is added with this sheet's
 * childFragmentManager, so it is nested under this fragment.
 */
package app.crusher4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import app.crosssell5.BridaNixKey
import app.dispatch.CalibrationUiState
import app.ui.QuariDexBottomSheetFragment
import com.rentenia.earbuds.R
import components.loadImageBitmap
import components.toImageBitmap
import header.SheetHeader
import headline.HeadlineText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listitem.CommandRow
import modifiers.disable
import resources.loadDrawable
import spacing.vSpace
import theme.AppTheme

/**
 * The bass (crusher) sheet: switches the headset's crusher on and off, sets its level, lists the
 * voice commands that change the bass and shows the cross-selling offer when there is one. Its
 * state is the [CrusherViewModel]'s ([BridaNixState]).
 */
class BottomSheetFragment : QuariDexBottomSheetFragment() {

    /**
     * The viewModels() delegate scopes the view model to this fragment, so it outlives
     * configuration changes but not the fragment itself.
     */
    private val viewModel by viewModels<CrusherViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle owner is destroyed, so the
        // composition does not outlive the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The cast throws ClassCastException if uiState holds any type other than
            // BridaNixState.
            val state = viewModel.uiState.value as BridaNixState
            // calibrationUiState is fixed to IDLE at this call site. The switch callback launches
            // CrusherEnabledUpdater with the new boolean. Each slider move launches a separate
            // CrusherSliderLambda with the current float, and releasing the slider launches
            // CrusherLevelUpdater once.
            BridaNixScreen(
                value = state.showBridaNix,
                isEnabled = state.isCrusherEnabled,
                level = state.crusherLvl,
                items = state.voiceControlCommands,
                bridaNixKey = state.bridaNixFragment,
                calibrationUiState = CalibrationUiState.IDLE,
                onTrailingAction = { dismiss() },
                onValueChange = { enabled -> viewModel.launch { CrusherEnabledUpdater(viewModel, enabled).update() } },
                onItemSelected = { value ->
                    @Suppress("UNCHECKED_CAST")
                    viewModel.launch(block = CrusherSliderLambda(viewModel, value, null) as suspend CoroutineScope.() -> Unit)
                },
                trailingAction = { viewModel.launch { CrusherLevelUpdater(viewModel).update() } },
            )
        }
    }

    /**
     * The sheet's content: the header with its close icon ([onTrailingAction]), the crusher switch
     * ([isEnabled], [onValueChange]), the level slider ([level]; [onItemSelected] while it moves,
     * [trailingAction] once it is let go), the voice commands ([items]) and, when [value] is set
     * and there is a [bridaNixKey], the cross-selling fragment. While a calibration runs
     * ([calibrationUiState]) the controls take no input.
     */
    @Composable
    fun BridaNixScreen(
        value: Boolean,
        isEnabled: Boolean,
        level: Float,
        items: List<VoiceControlCommandViewState>,
        bridaNixKey: BridaNixKey?,
        calibrationUiState: CalibrationUiState,
        onTrailingAction: () -> Unit,
        onValueChange: (Boolean) -> Unit,
        onItemSelected: (Float) -> Unit,
        trailingAction: () -> Unit,
    ) {
        // The column scrolls, so a long command list plus the offer still fit on a short screen.
        // Bottom padding is 0 because the content ends with its own 32 dp spacer.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SheetHeader(
                title = stringResource(R.string.crusher_sheet_title),
                titleColor = AppTheme.colors.text.primary,
                icon = loadImageBitmap(AppTheme.icons.header),
                iconBackground = AppTheme.colors.icon.container,
                iconTint = AppTheme.colors.icon.primary,
                closeIcon = loadImageBitmap(AppTheme.icons.close),
                onClose = onTrailingAction,
            )
            // The header stays usable during a calibration; the controls below do not.
            Column(
                modifier = Modifier.disable(calibrationUiState),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                20.dp.vSpace()
                // The label's weight of 1f pushes the switch to the row's end.
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        stringResource(R.string.crusher_switch_label),
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colors.text.primary,
                        style = AppTheme.typography.body,
                    )
                    // checked comes only from isEnabled. A tap calls onValueChange, and the switch
                    // shows the new position only once a new isEnabled is passed in.
                    Switch(
                        checked = isEnabled,
                        onCheckedChange = onValueChange,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = AppTheme.components.switchColors.thumb,
                            checkedTrackColor = AppTheme.components.switchColors.track,
                        ),
                    )
                }
                20.dp.vSpace()
                Text(
                    stringResource(R.string.crusher_level_label),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.body,
                )
                // The level only changes the device while the crusher is on.
                Slider(
                    value = level,
                    onValueChange = onItemSelected,
                    onValueChangeFinished = trailingAction,
                    enabled = isEnabled,
                    colors = SliderDefaults.colors(
                        thumbColor = AppTheme.colors.accent.primary,
                        activeTrackColor = AppTheme.colors.accent.primary,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                )
                32.dp.vSpace()
                // When the list is empty, the headline, the rows and their trailing 32 dp spacer
                // are all skipped.
                if (items.isNotEmpty()) {
                    HeadlineText(
                        text = stringResource(R.string.crusher_commands_title),
                        color = AppTheme.colors.text.primary,
                        accentColor = AppTheme.colors.icon.primary,
                    )
                    // loadDrawable can return null, and then drawable?.toImageBitmap() passes a
                    // null icon to the row.
                    items.forEach { command ->
                        val drawable = command.icon.loadDrawable(LocalContext.current)
                        // checked is fixed at false for every row.
                        CommandRow(
                            title = command.name,
                            titleColor = AppTheme.colors.text.primary,
                            checked = false,
                            icon = drawable?.toImageBitmap(),
                            iconTint = AppTheme.colors.icon.primary,
                            trailingTint = AppTheme.colors.icon.primary,
                        )
                    }
                    32.dp.vSpace()
                }
                // Both are needed: without a key the offer is hidden even when value is set.
                if (bridaNixKey != null && value) {
                    // With both commands and an offer, the gap after the rows is 32 + 40 = 72 dp,
                    // and the 32 dp spacer at the end follows the offer.
                    40.dp.vSpace()
                    // The offer's fragment goes into a container of its own, added once when the
                    // view is first made.
                    AndroidView(
                        factory = { context ->
                            FragmentContainerView(context).apply {
                                // generateViewId gives an id that cannot clash with the
                                // resource-generated view ids, so the transaction below targets
                                // this container only.
                                id = View.generateViewId()
                                // replace removes any fragment already in this container before
                                // adding the offer's fragment. commit is asynchronous, so the
                                // fragment is attached after the container view exists rather than
                                // inside this factory call.
                                childFragmentManager.beginTransaction().replace(id, bridaNixKey.fragment).commit()
                            }
                        },
                    )
                }
                // Closing space that stands in for the outer column's zero bottom padding.
                32.dp.vSpace()
            }
        }
    }
}
