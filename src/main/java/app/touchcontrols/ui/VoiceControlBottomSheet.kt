/*
 * Shows a bottom sheet that lists voice control commands, an info card, either an unlock button or
 * a shortcut section, and an optional embedded BridaNix view, all built with Compose inside a
 * ComposeView. FeatureViewModel supplies the State that decides the command list, the lock and the
 * BridaNix block. The shortcut view model supplies the assign and calibration states and receives
 * every shortcut action the UI raises. Once the view exists, onViewCreated selects DEFAULT_SOURCE
 * on the shortcut view model and starts collecting one-shot outputs from FeatureViewModel, which
 * can post a snackbar or close the sheet.
 */
package app.touchcontrols.ui

import android.content.Context
import app.appkit2.PermissionPending
import app.di12.AppContainer
import com.rentenia.earbuds.R
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.coroutineScope
import assign.ShortcutSection
import app.dispatch.CalibrationUiState
import app.touch.TouchCommand
import components.InfoCard
import components.loadImageBitmap
import components.toImageBitmap
import app.tormelor.BridaNixFragment2 as BridaNixFragment
import header.SheetHeader
import headline.HeadlineText
import app.sheet.DismissEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listitem.CommandRow
import modifiers.disable
import resources.loadDrawable
import richtext.AnnotatedText
import app.ui.QuariDexBottomSheetFragment
import app.touchcontrols.ui.ShortcutSectionViewModel as AssignCommandViewModel
import app.settings.ui2.AssignState
import spacing.vSpace
import obletix.ObleTixDefaults
import obletix.accent
import obletix.gradientEnd
import obletix.gradientStart
import theme.AppTheme
import typography.TitleType
import unlock.UnlockButton

class VoiceControlBottomSheet : QuariDexBottomSheetFragment() {
    override fun getTheme(): Int = R.style.Theme_TouchControls

    /**
     * Both view models come from the viewModels delegate, so they are created lazily on first
     * access and are scoped to this fragment, surviving configuration changes.
     */
    internal val viewModel by viewModels<FeatureViewModel>()
    var pendingDismiss = false

    val shortcutsViewModel by viewModels<AssignCommandViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // This ties disposal of the composition to the fragment's view lifecycle rather than to
        // window detachment, so a recreated view builds a fresh composition.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            // It is called inside the composition, so the gradient drawable is rebuilt and
            // reassigned to the view each time this content recomposes.
            applyBackground(this)

            // Inside apply, lifecycle resolves to the fragment's own lifecycle, so each of the
            // three flows is collected only while the fragment is at least STARTED.
            val state = viewModel.uiState.collectAsStateWithLifecycle(lifecycle)
            val assignState = shortcutsViewModel.state.collectAsStateWithLifecycle(lifecycle)
            val calibration = shortcutsViewModel.calibrationUiState.collectAsStateWithLifecycle(lifecycle)

            // The lock flag is the inverse of showShortcuts, and every shortcut action is a bound
            // reference into the shortcut view model.
            renderContent(
                shortcutsLocked = !state.value.showShortcuts,
                commands = state.value.voiceControlCommands,
                shortcutsState = assignState.value,
                onClose = { dismiss() },
                onShortcutVolumeChange = shortcutsViewModel::changeVolume,
                onShortcutAssign = shortcutsViewModel::assign,
                onShortcutTest = shortcutsViewModel::test,
                onShortcutReset = shortcutsViewModel::reset,
                showBridaNix = state.value.showBridaNix,
                bridaNixFragment = state.value.bridaNixFragment,
                calibrationState = calibration.value,
                onPursueBridaNix = shortcutsViewModel::pursueBridaNix,
                onFragmentTransitionRequired = shortcutsViewModel::transitionTo,
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // This selects the same command that renderContent passes to ShortcutSection, so the view
        // model and the section refer to one source.
        shortcutsViewModel.selectCommand(DEFAULT_SOURCE)
        // Collection runs in the view lifecycle's scope and is cancelled when the view is
        // destroyed; outputs matching neither branch are ignored.
        viewModel.stateFlow
            .onEach { output ->
                when (output) {
                    is FeatureViewModel.SingleOutput.RecallableSnackbar -> shortcutsViewModel.showRecallableSnackbar(output.commandType)
                    // SpotifyTapExperience.close() publishes DismissEvent on these session events.
                    is DismissEvent -> dismissAllowingStateLoss()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }

    @Composable
    fun applyBackground(view: ComposeView) {
        val colors = ObleTixDefaults.colors
        // The gradient runs from the top right to the bottom left, between the theme's start and
        // end colours.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(colors.gradientStart.toArgb(), colors.gradientEnd.toArgb())
        )
        drawable.shape = GradientDrawable.RECTANGLE
        // 32 dp is converted to pixels for the current density, so at a density of 2.0 the radius
        // is 64 px.
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, view.resources.displayMetrics)
        // Only the top corners are rounded.
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        view.background = drawable
    }

    @Composable
    fun renderContent(
        shortcutsLocked: Boolean,
        commands: List<VoiceControlCommandViewState>,
        shortcutsState: AssignState,
        onClose: () -> Unit,
        onShortcutVolumeChange: (Float) -> Unit,
        onShortcutAssign: () -> Unit,
        onShortcutTest: () -> Unit,
        onShortcutReset: () -> Unit,
        showBridaNix: Boolean,
        bridaNixFragment: BridaNixFragment?,
        calibrationState: CalibrationUiState,
        onPursueBridaNix: () -> Unit,
        onFragmentTransitionRequired: (BridaNixFragment) -> Unit
    ) {
        Column(
            modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SheetHeader(
                stringResource(2132019343),
                AppTheme.colors.text.primary,
                loadImageBitmap(ObleTixDefaults.icons.headerIcon),
                AppTheme.colors.icon.secondary,
                AppTheme.colors.icon.primary,
                AppTheme.shapes.rounded.small,
                loadImageBitmap(ObleTixDefaults.icons.headerActionIcon),
                onClose
            )

            // Only the content below the header receives Modifier.disable with calibrationState,
            // so the header and its close action stay outside it.
            Column(
                modifier = Modifier.disable(calibrationState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                20.dp.vSpace()

                // With commands present, the first occurrence of the link string inside the full
                // string is set in bold; for example, link "Hello" inside "Say Hello now" gives
                // start 4 and end 9.
                val annotatedString = if (commands.isNotEmpty()) {
                    val exist = stringResource(2132019332)
                    val link = stringResource(2132019335)
                    val builder = AnnotatedString.Builder(exist)
                    val start = exist.indexOf(link)
                    // indexOf returns -1 when the link text is missing, and the full string is
                    // then shown without any bold span.
                    if (start != -1) {
                        val end = start + link.length

                        builder.addStyle(
                            style = SpanStyle(fontWeight = FontWeight.Bold),
                            start = start,
                            end = end
                        )
                    }
                    builder.toAnnotatedString()
                } else {
                    // With no commands, a different single string is shown without styling.
                    AnnotatedString(stringResource(2132019338))
                }

                AnnotatedText(
                    modifier = Modifier.fillMaxWidth(),
                    text = annotatedString,
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.body,
                    maxLines = Int.MAX_VALUE
                )

                20.dp.vSpace()

                // The card is display only and has no click action.
                InfoCard(
                    title = stringResource(2132019334),
                    titleColor = AppTheme.colors.text.primary,
                    description = stringResource(2132019333),
                    descriptionColor = AppTheme.colors.text.primary,
                    icon = loadImageBitmap(ObleTixDefaults.icons.infoIcon),
                    iconTint = AppTheme.colors.icon.primary,
                    containerColor = AppTheme.colors.icon.container,
                    shape = AppTheme.shapes.rounded.large,
                    clickable = false
                )

                32.dp.vSpace()

                // The headline, the command rows and the 32 dp gap after them appear only when the
                // list is not empty.
                if (commands.isNotEmpty()) {
                    HeadlineText(
                        text = stringResource(2132019344),
                        color = AppTheme.colors.text.primary,
                        accentColor = AppTheme.colors.icon.primary,
                        type = TitleType.HEADLINE
                    )

                    commands.forEach { command ->
                        val drawable = command.icon.loadDrawable(LocalContext.current)

                        // Rows are always drawn unchecked and carry no click handler here.
                        CommandRow(
                            title = command.name,
                            titleColor = AppTheme.colors.text.primary,
                            checked = false,
                            icon = drawable?.toImageBitmap(),
                            iconTint = AppTheme.colors.icon.primary,
                            trailingTint = AppTheme.colors.icon.primary
                        )
                    }

                    32.dp.vSpace()
                }

                // When shortcuts are locked, the unlock button leads to pursueBridaNix instead of
                // showing the shortcut controls.
                if (shortcutsLocked) {
                    UnlockButton(
                        AppTheme.colors.text.tertiary,
                        ObleTixDefaults.colors.accent,
                        onClick = remember(onPursueBridaNix) { { onPursueBridaNix() } }
                    )
                } else {
                    val accent = ObleTixDefaults.colors.accent
                    // Each wrapper is remembered with its callback as the key, so a new lambda is
                    // created only when the passed function stops being equal to the previous one.
                    val onChangeVolume = remember(onShortcutVolumeChange) { { volume: Float -> onShortcutVolumeChange(volume) } }
                    val onAssign = remember(onShortcutAssign) { { onShortcutAssign() } }
                    val onReset = remember(onShortcutReset) { { onShortcutReset() } }
                    val onTest = remember(onShortcutTest) { { onShortcutTest() } }
                    // The arguments are positional, so their order must match ShortcutSection's
                    // parameter list.
                    ShortcutSection(
                        DEFAULT_SOURCE,
                        shortcutsState,
                        accent,
                        accent,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        onChangeVolume,
                        onAssign,
                        onReset,
                        onTest,
                        onFragmentTransitionRequired
                    )
                }

                4.dp.vSpace()

                // Both are required; a null fragment hides this block even when showBridaNix
                // is true.
                if (bridaNixFragment != null && showBridaNix) {
                    40.dp.vSpace()
                    // The factory is kept across recompositions for the same fragment and sheet;
                    // AndroidView calls it to create the embedded view, handing this sheet to
                    // createView.
                    val factory = remember(bridaNixFragment, this@VoiceControlBottomSheet) {
                        { context: Context -> bridaNixFragment.createView(context, this@VoiceControlBottomSheet) }
                    }
                    AndroidView(factory = factory)
                }

                32.dp.vSpace()
            }
        }
    }

    /**
     * Closes the sheet after posting [PermissionPending] on the app's events; the event is handled
     * while the sheet is still shown (the second close action, DismissAction kind 1).
     */
    fun dismissWithPermissionPending() {
        AppContainer.events.post(PermissionPending.INSTANCE)
        dismiss()
    }

    companion object {
        /**
         * onViewCreated and renderContent both read this value, so changing it moves both the
         * selected command and the shortcut section together.
         */
        val DEFAULT_SOURCE = TouchCommand.INVOKE_SPOTIFY
    }
}
