/*
 * Shows a bottom sheet, drawn with Compose, where the user picks a connection mode and may see an
 * embedded Android view. onCreateView hosts the content: it paints the gradient background and
 * passes the view model's current state into renderForm. renderForm shows either a three-way
 * option picker (renderOptions, built from renderOption) or an on/off switch (renderFooter). Every
 * choice goes back through viewModel.select. onViewCreated closes the sheet on each value the view
 * model's stateFlow emits, and the header's close button also closes it.
 */
package app.ui.sheet

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import app.dispatch.CalibrationUiState
import app.design.DesignTheme
import app.functions.ActionLambda
import app.sheet.mode.ConnectionMode
import presets.ConnectionState2
import app.ui.QuariDexBottomSheetFragment
import app.ui.button.AppButton
import app.ui.button.gradient.GradientButton
import app.ui.button.style.ButtonContent
import app.ui.button.style.ButtonSize
import app.ui.header.SheetHeader
import app.ui.label.SectionLabel
import app.ui.modifier.applyCalibration
import app.alvimex.BridaNixKey as ComposeSheetState
import app.ui.sheet.theme.SheetTheme
import app.ui.spacing.HorizontalSpacer
import app.ui.spacing.VerticalSpacer
import app.ui.text.AppText
import app.ui.text.style.TextWeight
import app.ui.toggle.SwitchRow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Bottom sheet whose content is drawn with Compose inside a ComposeView.
class ComposeSheetFragment : QuariDexBottomSheetFragment() {

    var actionHandled = false

    /**
     * Obtained through viewModels(), so the view model is scoped to this fragment and keeps its
     * state across configuration changes while the fragment lives.
     */
    val viewModel: DialogViewModel by viewModels()

    override fun getTheme(): Int = 2132083437

    // -------------------------------------------------------------------------
    // Compose host
    // -------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The ComposeView is the fragment's only view, so all sheet content, including any
        // embedded Android view, lives inside one composition.
        val composeView = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle is destroyed, which here is the
        // fragment's view lifecycle. The composition therefore ends with the fragment's view
        // rather than with the window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // Runs on each composition of this content, so the background is rebuilt from the
            // current SheetTheme colors every time.
            renderBackground(composeView)
            // Maps the view model state onto renderForm: showMultiMode chooses the option grid
            // over the switch, and showBridaNix with bridaNixFragment decides whether the embedded
            // view appears. Calibration is fixed at IDLE, and closing the header dismisses the
            // sheet.
            val uiState = viewModel.currentState()
            renderForm(
                isLowLatency = uiState.showMultiMode,
                state = uiState.mode,
                isTuning = uiState.showBridaNix,
                sheetState = uiState.bridaNixFragment,
                calibrationState = CalibrationUiState.IDLE,
                calibrationLauncher = ActionLambda { dismiss() },
                onAction = viewModel::select,
            )
        }
        return composeView
    }

    /**
     * Collection runs in the view lifecycle's coroutine scope, so it stops when the view is
     * destroyed and cannot call dismiss() on a torn-down view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.stateFlow
            .onEach { dismiss() }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }

    // Paints the sheet's gradient behind the ComposeView, rounding only the top corners.
    @Composable
    fun renderBackground(view: ComposeView) {
        // A top-to-bottom gradient from the theme's backgroundTop color to its backgroundBottom
        // color.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(SheetTheme.colors.backgroundTop.toArgb(), SheetTheme.colors.backgroundBottom.toArgb()),
        )
        drawable.shape = GradientDrawable.RECTANGLE
        // Converts 32dp to pixels using the display density; for example, at density 2.0 the
        // radius is 64px.
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, view.resources.displayMetrics)
        // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
        // The first four values set the two top corners, and the zeros keep the bottom edge
        // square.
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        // Replaces the ComposeView's background on each call, so the previous drawable is
        // discarded.
        view.background = drawable
    }

    /**
     * Draws one selectable tile with its label underneath. A selected tile is a GradientButton
     * whose start and end colors are both the accent, so it is a solid fill, and it shows the
     * image with empty text. An unselected tile is an AppButton whose border matches its surface
     * background. The caption under the button is shown in both cases.
     */
    @Composable
    fun renderOption(
        modifier: Modifier,
        selected: Boolean,
        label: String,
        image: ImageBitmap,
        onClick: ActionLambda,
    ) {
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            if (selected) {
                GradientButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "",
                    startColor = SheetTheme.colors.accent,
                    endColor = SheetTheme.colors.accent,
                    borderWidth = 0f,
                    borderColor = DesignTheme.colors.palette.primary,
                    cornerRadius = DesignTheme.dimens.corner.medium,
                    image = image,
                    trailingImage = null,
                    contentType = ButtonContent.IMAGE,
                    size = ButtonSize.Large,
                    arrangement = Arrangement.Center,
                    onClick = onClick,
                )
            } else {
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = label,
                    backgroundColor = DesignTheme.colors.palette.surface,
                    cornerRadius = DesignTheme.dimens.corner.medium,
                    image = image,
                    trailingImage = null,
                    contentType = ButtonContent.IMAGE,
                    borderColor = DesignTheme.colors.palette.surface,
                    size = ButtonSize.Large,
                    arrangement = Arrangement.Center,
                    onClick = onClick,
                )
            }
            VerticalSpacer(12.dp)
            AppText(
                text = label,
                color = SheetTheme.colors.textPrimary,
                style = DesignTheme.typography.bodySmall,
                maxLines = Int.MAX_VALUE,
            )
        }
    }

    /**
     * Lays out the header, a description, the mode picker and the optional embedded view. The
     * bottom padding is 0 because the trailing 32dp spacer provides the gap at the bottom of the
     * sheet.
     */
    @Composable
    fun renderForm(
        isLowLatency: Boolean,
        state: ConnectionState2,
        isTuning: Boolean,
        sheetState: ComposeSheetState?,
        calibrationState: CalibrationUiState,
        calibrationLauncher: ActionLambda,
        onAction: (ConnectionState2) -> Unit,
    ) {
        Column(
            modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is read once so that it serves as the header text and as the format
            // argument of the close button's content description.
            val title = stringResource(2132018061)
            SheetHeader(
                title = title,
                titleColor = SheetTheme.colors.textPrimary,
                image = ImageBitmap.imageResource(SheetTheme.images.headerImage),
                backgroundColor = DesignTheme.colors.palette.surfaceVariant,
                contentColor = DesignTheme.colors.palette.surface,
                cornerRadius = DesignTheme.dimens.corner.medium,
                closeImage = ImageBitmap.imageResource(SheetTheme.images.closeImage),
                onClose = calibrationLauncher,
                closeContentDescription = stringResource(2132017184, title),
            )
            // The Box centers the content column; applyCalibration restyles that column according
            // to calibrationState.
            Box(contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier.applyCalibration(calibrationState),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    VerticalSpacer(20.dp)
                    AppText(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(2132018053),
                        color = SheetTheme.colors.textPrimary,
                        style = DesignTheme.typography.bodyMedium,
                        maxLines = Int.MAX_VALUE,
                    )
                    VerticalSpacer(32.dp)
                    // Low-latency mode offers all options; otherwise a single on/off switch.
                    if (isLowLatency) {
                        renderOptions(state, onAction)
                    } else {
                        renderFooter(state, onAction)
                    }
                    // The embedded view needs both a non-null sheetState and isTuning. The null
                    // check also lets the factory lambda use sheetState without a null assertion.
                    if (sheetState != null && isTuning) {
                        VerticalSpacer(40.dp)
                        // The factory runs only when this node first enters the composition, so
                        // later recompositions do not call createView again. The qualified this is
                        // needed because, inside Column's lambda, a plain this would refer to the
                        // column scope, not the fragment.
                        AndroidView(
                            factory = { context -> sheetState.fragment.createView(context, this@ComposeSheetFragment) },
                        )
                    }
                    VerticalSpacer(32.dp)
                }
            }
        }
    }

    /**
     * Shows a heading and then three equal-width tiles for OFF, STANDARD and FULL. Each uses
     * weight 1f and they are separated by 12dp. For example, with state STANDARD the middle tile
     * draws as the gradient button and the other two as plain buttons. Tapping a tile passes its
     * mode to onAction.
     */
    @Composable
    fun renderOptions(
        state: ConnectionState2,
        onAction: (ConnectionState2) -> Unit,
    ) {
        AppText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2132018060),
            color = SheetTheme.colors.textPrimary,
            style = DesignTheme.typography.titleSmall,
            maxLines = Int.MAX_VALUE,
        )
        VerticalSpacer(12.dp)
        Row(modifier = Modifier.fillMaxWidth()) {
            renderOption(
                modifier = Modifier.weight(1f),
                selected = state == ConnectionMode.OFF,
                label = stringResource(2132018058),
                image = ImageBitmap.imageResource(SheetTheme.images.offImage),
                onClick = ActionLambda { onAction(ConnectionMode.OFF) },
            )
            HorizontalSpacer(12.dp)
            renderOption(
                modifier = Modifier.weight(1f),
                selected = state == ConnectionMode.STANDARD,
                label = stringResource(2132018059),
                image = ImageBitmap.imageResource(SheetTheme.images.standardImage),
                onClick = ActionLambda { onAction(ConnectionMode.STANDARD) },
            )
            HorizontalSpacer(12.dp)
            renderOption(
                modifier = Modifier.weight(1f),
                selected = state == ConnectionMode.FULL,
                label = stringResource(2132018057),
                image = ImageBitmap.imageResource(SheetTheme.images.fullImage),
                onClick = ActionLambda { onAction(ConnectionMode.FULL) },
            )
        }
    }

    /**
     * A single switch stands in for the three modes. It shows as checked for any state other than
     * OFF, so STANDARD and FULL both appear on.
     */
    @Composable
    fun renderFooter(
        state: ConnectionState2,
        onAction: (ConnectionState2) -> Unit,
    ) {
        SectionLabel(
            text = stringResource(2132018055),
            color = SheetTheme.colors.textPrimary,
            secondaryColor = DesignTheme.colors.palette.surface,
            weight = TextWeight.REGULAR,
        )
        // Turning the switch on always sends STANDARD, so FULL cannot be chosen here. For example,
        // with state FULL, switching off sends OFF, and switching back on sends STANDARD rather
        // than FULL.
        SwitchRow(
            text = stringResource(2132018056),
            textColor = SheetTheme.colors.textPrimary,
            containerColor = Color.Transparent,
            checked = state != ConnectionMode.OFF,
            horizontalOffset = 0f,
            uncheckedTrackColor = DesignTheme.colors.palette.outline,
            uncheckedThumbColor = DesignTheme.colors.palette.outline,
            disabledAlpha = 0.6f,
            checkedTrackColor = DesignTheme.colors.palette.primary,
            checkedThumbColor = DesignTheme.colors.palette.primary,
            thumbPadding = 8.dp,
            trackPadding = 6.dp,
            enabled = true,
            icon = null,
            borderWidth = 0.dp,
            contentPadding = 8.dp,
            onCheckedChange = { checked ->
                onAction(if (checked) ConnectionMode.STANDARD else ConnectionMode.OFF)
            },
        )
    }
}
