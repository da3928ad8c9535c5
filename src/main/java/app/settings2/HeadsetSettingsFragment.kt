/*
 * Shows a bottom sheet whose whole UI is a Compose tree hosted in a ComposeView. onCreateView
 * paints a gradient background, collects the view model's state and passes every field into the
 * stateless SheetContent. It also passes view model methods and SheetAction callbacks, which carry
 * user input back out. Close, dialog confirm and the footer button go through SheetAction, which
 * reaches back into this fragment and its viewModel. onViewCreated closes the sheet whenever the
 * view model emits an event.
 */
package app.settings2

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.zIndex
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import banner.WarningBanner
import banner.themedIcon
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as PlayKitBottomSheetFragment
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import commands.CommandList
import app.voicecontrol.VoiceControlCommandViewState
import components.LoadingIndicator
import components.SideTonesSection
import app.alrolix.BridaNixKey
import design.DesignTheme
import footer.FooterButton
import header.SheetHeader
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import shortcuts.ShortcutsButton
import spacing.VerticalSpacer
import text.StyledText
import theme.AppTheme
import util.applyShapeAndDimension

class HeadsetSettingsFragment : PlayKitBottomSheetFragment() {

    var visible: Boolean = false

    /**
     * Scoped to this fragment by viewModels(); SheetAction reads it through this property, so both
     * work on the same instance.
     */
    val viewModel: SheetViewModel by viewModels()

    /**
     * Style applied to the bottom sheet dialog, given as a fixed resource id.
     */
    override fun getTheme(): Int = 2132083523

    /**
     * Builds a top-to-bottom gradient from two theme colors and sets it as the view's background.
     * It is called inside setContent, so it runs again and replaces the drawable on each
     * recomposition of that content.
     */
    @Composable
    fun SheetBackground(view: ComposeView) {
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(AppTheme.colors.gradientTop.toArgb(), AppTheme.colors.gradientBottom.toArgb()),
        )
        val radius = applyShapeAndDimension(drawable, 0, view, 1, 32.0f)
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top two corners get the radius from applyShapeAndDimension and
        // the bottom stays square.
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f)
        view.background = drawable
    }

    /**
     * Every value and callback comes from the caller. Draws the optional dialog and loading
     * overlay, then a fixed header above a scrolling column of description, warning, commands,
     * side tones, shortcuts, footer and the BridaNix view.
     */
    @Composable
    fun SheetContent(
        loading: Boolean,
        onScroll: (Int) -> Unit,
        onClose: () -> Unit,
        onShortcutsClick: () -> Unit,
        onSideTonesToggle: (Boolean) -> Unit,
        onSideTonesInfo: () -> Unit,
        commands: List<VoiceControlCommandViewState>?,
        showVoiceControlDisabledWarning: Boolean,
        sideTonesGain: Float,
        sideTonesEnabled: Boolean,
        isSideTonesSupported: Boolean,
        onMoreClick: () -> Unit,
        onSideTonesGainChange: (Float) -> Unit,
        showBridaNix: Boolean,
        bridaNixFragment: BridaNixKey?,
        showVoiceControlDisabledDialog: Boolean,
        onDialogConfirm: () -> Unit,
        onDialogDismiss: () -> Unit,
        onWarningClick: () -> Unit,
    ) {
        if (showVoiceControlDisabledDialog) {
            // The dialog's dismiss request and its own dismiss action both route to
            // onDialogDismiss.
            Dialog(onDismissRequest = onDialogDismiss) {
                VoiceControlDisabledDialog(onConfirm = onDialogConfirm, onDismiss = onDialogDismiss)
            }
        }
        val scrollState = rememberScrollState()
        // Reading scrollState.value here makes this recompose as the column scrolls, so each new
        // offset is reported. While the user drags, the value is not read, so nothing is reported
        // until the drag ends and the changed drag state triggers a recomposition.
        if (!scrollState.interactionSource.collectIsDraggedAsState().value) {
            onScroll(scrollState.value)
        }
        if (loading) {
            // Covers the sheet and swallows touches while loading.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(10.0f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    ),
                contentAlignment = Alignment.Center,
            ) {
                LoadingIndicator(color = DesignTheme.colors.accent.main)
            }
        }
        // Padding is 20dp left and right, 24dp top and none at the bottom; the header sits outside
        // the inner scroll column, so it stays put while the body scrolls.
        Column(
            modifier = Modifier.padding(20.dp, 24.dp, 20.dp, 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Kept in a local because the close button's content description also passes it as a
            // format argument.
            val title = stringResource(2132017781)
            SheetHeader(
                title = title,
                titleColor = AppTheme.colors.textPrimary,
                icon = themedIcon(AppTheme.icons.header),
                iconBackground = DesignTheme.colors.accent.container,
                iconTint = DesignTheme.colors.accent.main,
                iconSize = DesignTheme.dimensions.card.iconSize,
                closeIcon = themedIcon(AppTheme.icons.close),
                onClose = onClose,
                closeContentDescription = stringResource(2132017184, title),
            )
            Column(modifier = Modifier.verticalScroll(scrollState)) {
                VerticalSpacer(20.dp)
                StyledText(
                    modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                    text = stringResource(2132019298),
                    color = AppTheme.colors.textPrimary,
                    style = DesignTheme.typography.body,
                    maxLines = Int.MAX_VALUE,
                )
                VerticalSpacer(32.dp)
                // The banner and its trailing spacer appear together only when the warning flag is
                // set; a tap calls onWarningClick, which onCreateView wires to showing the dialog.
                if (showVoiceControlDisabledWarning) {
                    WarningBanner(
                        title = stringResource(2132019286),
                        titleColor = DesignTheme.colors.text.primary,
                        message = stringResource(2132019285),
                        messageColor = DesignTheme.colors.text.primary,
                        trailingIcon = themedIcon(AppTheme.icons.arrow),
                        backgroundColor = DesignTheme.colors.accent.surface,
                        leadingIcon = themedIcon(AppTheme.icons.warning),
                        leadingIconTint = AppTheme.colors.textPrimary,
                        borderColor = DesignTheme.colors.accent.outline,
                        borderAlpha = 0.2f,
                        cornerRadius = DesignTheme.dimensions.card.cornerRadius,
                        clickable = true,
                        onClick = onWarningClick,
                    )
                    VerticalSpacer(32.dp)
                }
                // Passed through unchanged, including null.
                CommandList(commands)
                VerticalSpacer(40.dp)
                if (isSideTonesSupported) {
                    SideTonesSection(onSideTonesToggle, onSideTonesInfo, onSideTonesGainChange, sideTonesEnabled, sideTonesGain)
                    VerticalSpacer(40.dp)
                }
                ShortcutsButton(onShortcutsClick)
                VerticalSpacer(40.dp)
                FooterButton(
                    DesignTheme.colors.background.secondary,
                    AppTheme.colors.cardBackground,
                    AppTheme.colors.textPrimary,
                    { onMoreClick() },
                )
                // Needs both a non-null key and the visibility flag. The factory runs when the
                // AndroidView enters composition and asks the key's fragment to build a view
                // hosted by this fragment.
                if (bridaNixFragment != null && showBridaNix) {
                    VerticalSpacer(40.dp)
                    AndroidView(factory = { context ->
                        bridaNixFragment.fragment.createView(context, this@HeadsetSettingsFragment)
                    })
                    VerticalSpacer(12.dp)
                }
                VerticalSpacer(32.dp)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle owner is destroyed, which for a
        // fragment is its view lifecycle.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            SheetBackground(view)
            // collectAsState turns the flow into Compose state, so each new State recomposes
            // SheetContent with fresh values.
            val state by viewModel.state.collectAsState()
            // SheetAction kinds: 0 dismisses, 1 sends the confirm message, 2 opens the store and
            // dismisses; the other callbacks are direct view model method references.
            SheetContent(
                loading = state.loading,
                onScroll = viewModel::onScroll,
                onClose = SheetAction(this, 0),
                onShortcutsClick = viewModel::openShortcuts,
                onSideTonesToggle = viewModel::setSideTonesEnabled,
                onSideTonesInfo = viewModel::showSideTonesInfo,
                commands = state.commands,
                showVoiceControlDisabledWarning = state.showVoiceControlDisabledWarning,
                sideTonesGain = state.sideTonesGain,
                sideTonesEnabled = state.sideTonesEnabled,
                isSideTonesSupported = state.isSideTonesSupported,
                onMoreClick = SheetAction(this, 2),
                onSideTonesGainChange = viewModel::setSideTonesGain,
                showBridaNix = state.showBridaNix,
                bridaNixFragment = state.bridaNixFragment,
                showVoiceControlDisabledDialog = state.showVoiceControlDisabledDialog,
                onDialogConfirm = SheetAction(this, 1),
                onDialogDismiss = viewModel::hideVoiceControlDisabledDialog,
                onWarningClick = viewModel::showVoiceControlDisabledDialog,
            )
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every event closes the sheet whatever its value. The collection runs in the view
        // lifecycle's scope, so it is cancelled when the view is destroyed.
        viewModel.events
            .onEach { dismiss() }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }
}
