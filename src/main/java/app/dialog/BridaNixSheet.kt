/*
 * Shows a bottom sheet dialog whose content is drawn in Compose. onCreateView builds a ComposeView
 * that reads the view model's UI state on each composition and passes the values down through
 * renderSheet to renderStateContent, which draws the mode controls and forwards choices to
 * viewModel.setMode. The scroll position of the content decides whether the dialog can be dragged,
 * with sheetLocked kept as state across recompositions. When a child fragment is supplied and
 * enabled, it is hosted inside the scrolling column. onViewCreated then collects view model events
 * and dismisses the sheet when a ListeningEvent arrives.
 */
package app.dialog

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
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
import androidx.lifecycle.coroutineScope
import app.bridanix.BridaNixFragment2
import app.design.DesignSystem
import app.shortcut.ui.loadDrawableBitmap
import app.shortcut.ui.renderInfoBanner
import app.listening.ListeningMode
import app.theme.AppTheme
import app.ui.renderSheetHeader
import app.ui.renderShortcutButton
import app.ui.renderText
import app.util.renderModeSelector
import app.util.renderSpatialToggle
import app.util.renderVerticalSpacer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.spatialmode.ListeningEvent

class BridaNixSheet : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes for as long as
     * the fragment does; every composition and the event collector use the same instance.
     */
    private val viewModel: SpatialAudioViewModel by viewModels()
    /**
     * Records whether dragging has been turned off, so onCreateView writes isDraggable = false
     * once per scroll away from the top. It is a plain field and not Compose state, so changing it
     * never triggers recomposition.
     */
    private var sheetLocked = false

    /**
     * Gives the ComposeView a vertical gradient from the theme's two gradient colors. It runs
     * inside composition because AppTheme colors are read there, and it replaces the view
     * background each time it runs.
     */
    @Composable
    private fun applyRoundedBackground(view: ComposeView) {
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                AppTheme.colors.gradientStart.toArgb(),
                AppTheme.colors.gradientEnd.toArgb()
            )
        )
        drawable.shape = GradientDrawable.RECTANGLE
        // Converts 32 dp to pixels for this screen's density, e.g. 32 × 2.75 = 88 px at density
        // 2.75. cornerRadii takes x/y pairs clockwise from top-left, so the first four values
        // cover the top-left and top-right corners.
        val r = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, view.resources.displayMetrics)
        // Only the top corners are rounded
        drawable.cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
        view.background = drawable
    }

    /**
     * Only the inner column scrolls, so the header and its close button stay in place while
     * scrollState moves the content and feeds the drag lock in onCreateView.
     */
    @Composable
    private fun renderSheet(
        showBridaNix: Boolean,
        bridaNixFragment: BridaNixFragment2?,
        scrollState: ScrollState,
        spatialMode: ListeningMode,
        spatialAvailable: Boolean,
        dolbySpatialAvailable: Boolean,
        supportedStates: List<ListeningMode>,
        onShortcutClick: () -> Unit,
        onCloseClick: () -> Unit
    ) {
        Column(
            modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is reused as the format argument of the close button's content
            // description.
            val title = stringResource(2132019319)
            renderSheetHeader(
                title = title,
                titleColor = AppTheme.colors.textPrimary,
                closeIconSize = DesignSystem.dimensions.size.medium,
                iconSize = DesignSystem.dimensions.size.medium,
                icon = loadDrawableBitmap(AppTheme.icons.spatialAudio),
                closeButtonContainerColor = DesignSystem.colors.button.container,
                closeButtonContentColor = DesignSystem.colors.button.content,
                closeIcon = loadDrawableBitmap(AppTheme.icons.close),
                closeContentDescription = stringResource(2132017184, title),
                onCloseClick = onCloseClick
            )
            Column(
                modifier = Modifier.verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                renderStateContent(
                    Modifier.fillMaxWidth(),
                    spatialMode,
                    spatialAvailable,
                    dolbySpatialAvailable,
                    supportedStates,
                    onShortcutClick
                )
                // Both must hold: a true flag with a null fragment, or a fragment with the flag
                // off, shows neither the spacer nor the container.
                if (bridaNixFragment != null && showBridaNix) {
                    renderVerticalSpacer(40.dp)
                    // The factory runs when the AndroidView first enters composition, not on each
                    // recomposition, so the replace transaction is committed once per container. A
                    // generated id gives the transaction a unique container, and the child
                    // fragment manager ties the hosted fragment to this sheet.
                    AndroidView(factory = { context ->
                        FragmentContainerView(context).apply {
                            id = View.generateViewId()
                            childFragmentManager.beginTransaction()
                                .replace(id, bridaNixFragment)
                                .commit()
                        }
                    })
                }
                renderVerticalSpacer(32.dp)
            }
        }
    }

    /**
     * Mode selections from either control go to viewModel.setMode. The screen state
     * is only read here.
     */
    @Composable
    fun renderStateContent(
        modifier: Modifier,
        spatialMode: ListeningMode,
        spatialAvailable: Boolean,
        dolbySpatialAvailable: Boolean,
        supportedStates: List<ListeningMode>,
        onShortcutClick: () -> Unit
    ) {
        Column(modifier = modifier) {
            renderVerticalSpacer(20.dp)
            renderText(
                modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                text = stringResource(2132019316),
                color = AppTheme.colors.textPrimary,
                style = DesignSystem.typography.bodyMedium
            )

            // The extra paragraph appears only when dolbySpatialAvailable is true; otherwise the
            // layout goes straight to the gap before the controls.
            if (dolbySpatialAvailable) {
                renderVerticalSpacer(32.dp)
                renderText(
                    modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                    text = stringResource(2132019325),
                    color = AppTheme.colors.textPrimary,
                    style = DesignSystem.typography.bodyMedium
                )
            }
            renderVerticalSpacer(32.dp)

            // Fewer than three supported modes use the simple toggle
            if (supportedStates.size < 3) {
                // Unlike the selector below, the toggle is not given spatialAvailable, so its
                // enabled state does not follow it.
                renderSpatialToggle(spatialMode) {
                    viewModel.setMode(it)
                }
            } else {
                // With three or more modes, e.g. HEAD, ROOM and OFF, the selector is shown and is
                // disabled when spatialAvailable is false.
                renderModeSelector(
                    selectedMode = spatialMode,
                    enabled = spatialAvailable
                ) {
                    viewModel.setMode(it)
                }
                renderVerticalSpacer(20.dp)
                // When available, a caption describes the selected mode, and any mode other than
                // HEAD, ROOM or OFF gets an empty caption; when unavailable, a banner that cannot
                // be dismissed takes its place.
                if (spatialAvailable) {
                    renderText(
                        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                        text = when (spatialMode) {
                            ListeningMode.HEAD -> stringResource(2132019327)
                            ListeningMode.ROOM -> stringResource(2132019331)
                            ListeningMode.OFF -> stringResource(2132019329)
                            else -> ""
                        },
                        color = DesignSystem.palette.secondaryText.color,
                        style = DesignSystem.typography.bodyMedium
                    )
                } else {
                    renderInfoBanner(
                        title = stringResource(2132019321),
                        titleColor = DesignSystem.palette.secondaryText.color,
                        message = stringResource(2132019320),
                        messageColor = DesignSystem.palette.secondaryText.color,
                        icon = loadDrawableBitmap(AppTheme.icons.info),
                        iconTint = DesignSystem.colors.button.content,
                        accentColor = DesignSystem.colors.button.content,
                        backgroundColor = DesignSystem.colors.surface.container,
                        cornerRadius = DesignSystem.dimensions.size.large,
                        dismissible = false
                    )
                }
            }

            renderVerticalSpacer(20.dp)
            // The shortcut button is drawn under both branches, whatever the number of supported
            // modes.
            renderShortcutButton(
                containerColor = DesignSystem.colors.secondaryButton.container,
                contentColor = AppTheme.colors.accentColor,
                textColor = AppTheme.colors.textPrimary,
                onClick = { onShortcutClick() }
            )
            renderVerticalSpacer(32.dp)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // Ties the composition to the view tree's lifecycle owner, so it is disposed with the
        // fragment's view rather than when the window detaches.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        composeView.setContent {
            AppTheme {
                applyRoundedBackground(composeView)
                val uiStateSheet = viewModel.getUiState()
                val scrollState = rememberScrollState()
                val isDragging by scrollState.interactionSource.collectIsDraggedAsState()
                // Keep the sheet from being dragged while its content is scrolled
                if (!isDragging) {
                    // Reading scrollState.value subscribes this block to the offset, so it reruns
                    // as the content scrolls. The lock is changed only when no drag is in
                    // progress. For example, scrolling to 120 px and releasing turns dragging off
                    // and sets sheetLocked; scrolling back to 0 turns it on again. The cast relies
                    // on the dialog that BottomSheetDialogFragment creates by default.
                    val scrollValue = scrollState.value
                    if (scrollValue != 0 && !sheetLocked) {
                        (dialog as BottomSheetDialog).behavior.isDraggable = false
                        sheetLocked = true
                    } else if (scrollValue == 0) {
                        (dialog as BottomSheetDialog).behavior.isDraggable = true
                        sheetLocked = false
                    }
                }
                // The fields are unpacked here and passed down as plain parameters, so renderSheet
                // and renderStateContent never read the view model's state themselves.
                val showBridaNix = uiStateSheet.showBridaNix
                val bridaNixFragment = uiStateSheet.bridaNixFragment
                val spatialAvailable = viewModel.getUiState().isSpatialAvailable
                val spatialMode = viewModel.getUiState().spatialMode
                val dolbySpatialAvailable = viewModel.getUiState().dolbySpatialAvailable
                val supportedStates = viewModel.getUiState().supportedStates
                // The shortcut opens the shortcuts screen and closes this sheet.
                val onShortcutClick = { viewModel.onShortcutClick(); dismiss() }
                val onCloseClick = { dismiss() }
                renderSheet(
                    showBridaNix,
                    bridaNixFragment,
                    scrollState,
                    spatialMode,
                    spatialAvailable,
                    dolbySpatialAvailable,
                    supportedStates,
                    onShortcutClick,
                    onCloseClick
                )
            }
        }

        return composeView
    }

    /**
     * Supplies the style resource the dialog is created with.
     */
    override fun getTheme(): Int {
        return 2132083524
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection runs on the view lifecycle's coroutine scope and stops when that lifecycle is
        // destroyed. Other event types are ignored. dismissAllowingStateLoss lets an event that
        // arrives after state has been saved close the sheet; plain dismiss would throw.
        viewModel.events
            .onEach { if (it is ListeningEvent) dismissAllowingStateLoss() }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }
}
