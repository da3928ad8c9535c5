/*
 * Shows battery-time predictions for media and telephony use in a bottom sheet, drawn with Compose
 * inside a ComposeView. onCreateView collects the view model's uiState and passes its fields into
 * BatteryPredictionScreen, which is stateless and takes all its data and callbacks as arguments.
 * The screen reports each new scroll offset back through onBodyScrolled. That method turns sheet
 * dragging off while the body is scrolled away from the top, so a drag moves the content rather
 * than the sheet. onViewCreated closes the sheet on any emission of modeFlow, for as long as the
 * view's lifecycle lasts.
 */
package app.battery3

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import battery.theme.BatteryTheme
import app.core2.CommonHelpers
import app.crosssell.BridaNixKey
import components.LoadingIndicator
import components.toImageBitmap
import app.resources.resolveThemeDrawable
import theme.AppTheme
import app.ui.QuariDexBottomSheetFragment
import header.SheetHeader as FeatureHeader
import app.ui.text.AppText
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BatteryPredictionFragment : QuariDexBottomSheetFragment() {
    var isInitialized = false

    /**
     * Returns a fixed style resource id as the dialog theme.
     */
    override fun getTheme() = 2132083537
    /**
     * viewModels() scopes the model to this fragment, so the same instance is used across view
     * re-creation.
     */
    val viewModel: SuperhearingViewModel by viewModels()

    /** While the body is scrolled away from the top, dragging the sheet is switched off. */
    fun onBodyScrolled(scrollY: Int) {
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = scrollY == 0
    }

    /**
     * Composable only so that it can read BatteryTheme colors. It runs on each recomposition of
     * setContent, building a new drawable each time and reassigning the view background.
     */
    @Composable
    fun applyGradientBackground(view: ComposeView) {
        val orientation = GradientDrawable.Orientation.TOP_BOTTOM
        val gradientDrawable = GradientDrawable(
            orientation,
            intArrayOf(
                BatteryTheme.colors.featuresBackgroundStart.toArgb(),
                BatteryTheme.colors.featuresBackgroundEnd.toArgb()
            )
        )
        val radius = CommonHelpers.applyGradientShape(gradientDrawable, 0, view, 1, 32f)
        // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two top corners are rounded.
        gradientDrawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        view.background = gradientDrawable
    }

    @Composable
    fun BatteryPredictionScreen(
        isLoading: Boolean,
        showBridaNix: Boolean,
        bridaNixFragment: BridaNixKey?,
        mediaPrediction: Pair<Int, PredictionLevel>,
        telephonyPrediction: Pair<Int, PredictionLevel>,
        mediaTimeRemaining: Pair<Int, Int>,
        telephonyTimeRemaining: Pair<Int, Int>,
        onScroll: (Int) -> Unit,
        onCloseClick: () -> Unit,
    ) {
        // Remembered in this composition, so the offset survives recomposition but resets when the
        // ComposeView is re-created.
        val scrollState = rememberScrollState()
        // Reading scrollState.value here makes this body recompose on every offset change.
        // onScroll then gets the new offset unless the scroll is being dragged.
        if (!scrollState.interactionSource.collectIsDraggedAsState().value) {
            onScroll(scrollState.value)
        }
        // The overlay is emitted before the Column in the same parent. zIndex(10f) is what draws
        // it on top, because otherwise the later Column would cover it.
        if (isLoading) {
            // Covers the content and swallows its touches while loading
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(10f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClick = {}
                    ),
                contentAlignment = Alignment.Center
            ) {
                LoadingIndicator(color = AppTheme.colors.accentColor)
            }
        }
        // The header sits outside the scrolling Column, so it stays fixed while only the body
        // below it scrolls.
        Column(
            modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val title = stringResource(2132017440)
            val headerIcon = resolveThemeDrawable(LocalContext.current, 2130968779, 2131231605)
            // If the header icon cannot be resolved, the whole header is skipped, including its
            // close button. The sheet then has no close control on this screen.
            if (headerIcon != null) {
                FeatureHeader(
                    title = title,
                    titleColor = AppTheme.colors.textPrimary,
                    icon = headerIcon.toImageBitmap(),
                    iconBackground = AppTheme.colors.secondary,
                    iconTint = AppTheme.colors.accentColor,
                    closeIcon = resolveThemeDrawable(LocalContext.current, 2130969279, 2131231700)?.toImageBitmap(),
                    onClose = onCloseClick,
                    closeContentDescription = stringResource(2132017184, title),
                )
            }
            // This inner Column is the only scrolling part, and its scrollState is the one whose
            // offset reaches onScroll.
            Column(modifier = Modifier.verticalScroll(scrollState)) {
                Spacer(modifier = Modifier.height(20.dp))
                AppText(
                    modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                    text = stringResource(2132017431),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                    maxLines = Int.MAX_VALUE,
                )
                Spacer(modifier = Modifier.height(32.dp))
                // Each row gets a prediction pair, a remaining-time pair and an optional icon,
                // which is null when the theme drawable does not resolve.
                BatteryPredictionRow(
                    mediaPrediction,
                    mediaTimeRemaining,
                    resolveThemeDrawable(LocalContext.current, 2130968781, 2131231608)?.toImageBitmap()
                )
                Spacer(modifier = Modifier.height(12.dp))
                BatteryPredictionRow(
                    telephonyPrediction,
                    telephonyTimeRemaining,
                    resolveThemeDrawable(LocalContext.current, 2130968782, 2131231611)?.toImageBitmap()
                )
                Spacer(modifier = Modifier.height(40.dp))
                // Both conditions must hold. AndroidView's factory runs once when the view enters
                // the composition, and it passes this fragment as the host to createView.
                if (bridaNixFragment != null && showBridaNix) {
                    AndroidView(factory = { context ->
                        bridaNixFragment.fragment.createView(context, this@BatteryPredictionFragment)
                    })
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the UI is torn
            // down with the fragment's view rather than on detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // this@apply is the ComposeView being built. The call sits inside setContent
                // because it needs composable theme access.
                applyGradientBackground(this@apply)
                // Each new uiState value triggers recomposition of the screen with fresh
                // arguments.
                val state by viewModel.uiState.collectAsState()
                // Scroll offsets go to onBodyScrolled, and the close button calls dismiss.
                BatteryPredictionScreen(
                    isLoading = state.isLoading,
                    showBridaNix = state.showBridaNix,
                    bridaNixFragment = state.bridaNixFragment,
                    mediaPrediction = state.mediaPrediction,
                    telephonyPrediction = state.telephonyPrediction,
                    mediaTimeRemaining = state.mediaTimeRemaining,
                    telephonyTimeRemaining = state.telephonyTimeRemaining,
                    onScroll = ::onBodyScrolled,
                    onCloseClick = ::dismiss,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The emitted value is ignored, so every emission closes the sheet.
        // dismissAllowingStateLoss lets this happen even after state has been saved. Collection
        // runs in the view lifecycle's scope and is cancelled when that lifecycle is destroyed.
        viewModel.modeFlow
            .onEach { dismissAllowingStateLoss() }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }
}
