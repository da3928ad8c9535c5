/*
 * Shows a bottom sheet whose whole body is a Compose tree inside a ComposeView, with a gradient
 * background rounded at the top. onCreateView reads the view model's state and passes its fields
 * and click handlers into renderContent. It wraps that content in a vertical scroll whose position
 * switches sheet dragging on and off. The main button emits a message into viewModel.events, and
 * onViewCreated collects that flow and shows each message as a short Toast.
 */
package app.crosssell3

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.zIndex
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import progress.LoadingIndicator
import app.bridanix.BridaNixBanner
import app.designsystem.DesignSystem
import app.gradient.GradientButton
import app.gradient.rememberBrush
import app.header.SheetHeader
import app.label.SectionLabel
import app.sheettheme.SheetTheme
import app.spacing.VerticalSpacer
import app.text.BodyText
import app.theme.AppTheme
import app.toggle.ToggleRow
import app.ui.text.style.TextWeight
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@SuppressLint("ClickableViewAccessibility")
class PaywallSheetFragment : BottomSheetDialogFragment() {
    /**
     * Records that dragging was turned off because of scrolling, so the behavior is switched only
     * once per scroll away from the top rather than on every recomposition.
     */
    var collapseBlocked = false

    val viewModel: ScreenViewModel by viewModels()

    override fun getTheme(): Int = 2132083517

    /**
     * Builds a top-to-bottom gradient from the two SheetTheme colors and sets it as the
     * ComposeView's background. It runs inside the composition, so each run of the content block
     * creates and sets a new drawable.
     */
    @Composable
    fun applyBackground(view: ComposeView) {
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                SheetTheme.colors.gradientTop.toArgb(),
                SheetTheme.colors.gradientBottom.toArgb()
            )
        )
        drawable.shape = GradientDrawable.RECTANGLE
        // Converts 32 dp to pixels with the device's display metrics; at a density of 2.0 this
        // gives 64 px.
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, view.resources.displayMetrics)
        // Only the top corners are rounded.
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        view.background = drawable
    }

    /**
     * The sheet's content for a state's banner fragment as it stands in the state ([bridaNix] the
     * fragment's arguments, as the compiled content lambda ApplyStateFunction passes it).
     */
    @Composable
    fun renderContent(
        isMultipointEnabled: Boolean,
        showConfirmDialog: Boolean,
        showBridaNix: Boolean,
        isLoading: Boolean,
        bridaNix: app.crosssell2.BridaNixFragmentArgs?,
        onToggle: () -> Unit,
        onConfirm: () -> Unit,
        onDeny: () -> Unit,
        onDismiss: () -> Unit,
    ) = renderContent(
        isMultipointEnabled, showConfirmDialog, showBridaNix, isLoading,
        bridaNix?.let(::BridaNixBanner), onToggle, onConfirm, onDeny, onDismiss,
    )

    /**
     * Draws an optional confirm dialog, then a Box with an optional loading overlay above a
     * padded, centered Column of header, text, toggle, button and optional banner. Apart from the
     * overlay's interaction source it holds no state. Every change goes out through the callbacks,
     * so what it shows changes only when the caller passes new values.
     */
    @Composable
    fun renderContent(
        isMultipointEnabled: Boolean,
        showConfirmDialog: Boolean,
        showBridaNix: Boolean,
        isLoading: Boolean,
        bridaNix: BridaNixBanner?,
        onToggle: () -> Unit,
        onConfirm: () -> Unit,
        onDeny: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        if (showConfirmDialog) {
            // A back press or outside tap calls onDeny, the same as the deny button. The dialog
            // stays composed for as long as showConfirmDialog is true.
            Dialog(onDismissRequest = onDeny) {
                ConfirmDialogContent(onConfirm = onConfirm, onDeny = onDeny)
            }
        }
        Box {
            // matchParentSize sizes the overlay to the Box, and zIndex 10 draws it above the
            // Column. Its empty clickable has no ripple and takes the taps that would otherwise
            // reach the controls below.
            if (isLoading) {
                // Overlay that swallows clicks while loading.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .zIndex(10f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true,
                            onClick = {},
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    LoadingIndicator(color = SheetTheme.colors.content)
                }
            }
            Column(
                modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 0.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val title = stringResource(2132018867)
                SheetHeader(
                    title = title,
                    titleColor = SheetTheme.colors.content,
                    titleBrush = rememberBrush(SheetTheme.gradients.title),
                    backgroundColor = DesignSystem.colors.base.secondary,
                    iconColor = DesignSystem.colors.base.primary,
                    cornerRadius = DesignSystem.dimensions.corners.medium,
                    dividerBrush = rememberBrush(SheetTheme.gradients.header),
                    onClose = onDismiss,
                    closeContentDescription = stringResource(2132017184, title),
                )
                VerticalSpacer(20.dp)
                BodyText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(2132018856),
                    color = SheetTheme.colors.content,
                    style = DesignSystem.typography.body,
                    maxLines = Int.MAX_VALUE,
                )
                VerticalSpacer(20.dp)
                SectionLabel(
                    text = stringResource(2132018861),
                    textColor = SheetTheme.colors.content,
                    dividerColor = DesignSystem.colors.base.primary,
                    weight = TextWeight.REGULAR,
                )
                // The toggle's new checked value is dropped and onToggle is called without it. The
                // switch therefore shows only what isMultipointEnabled says when the caller
                // recomposes.
                ToggleRow(
                    text = stringResource(2132018862),
                    textColor = SheetTheme.colors.content,
                    backgroundColor = Color.Transparent,
                    checked = isMultipointEnabled,
                    checkedThumbColor = DesignSystem.colors.base.primary,
                    checkedTrackColor = DesignSystem.colors.base.outline,
                    uncheckedThumbColor = DesignSystem.colors.base.outline,
                    disabledAlpha = 0.6f,
                    checkedBorderColor = DesignSystem.colors.base.tertiary,
                    uncheckedBorderColor = DesignSystem.colors.base.tertiary,
                    horizontalPadding = 8.dp,
                    verticalPadding = 6.dp,
                    enabled = true,
                    dividerColor = Color.Transparent,
                    dividerThickness = 0.dp,
                    dividerPadding = 8.dp,
                    onCheckedChange = { onToggle() },
                )
                VerticalSpacer(32.dp)
                // The message string is read at click time and emitted into viewModel.events from
                // a coroutine started by viewModel.launch. The collector in onViewCreated turns it
                // into the Toast.
                GradientButton(
                    title = stringResource(2132018864),
                    titleColor = DesignSystem.colors.accent.primary,
                    subtitle = stringResource(2132018863),
                    subtitleColor = DesignSystem.colors.accent.primary,
                    backgroundBrush = rememberBrush(SheetTheme.gradients.button),
                    backgroundColor = DesignSystem.colors.base.highlight,
                    borderBrush = rememberBrush(SheetTheme.gradients.buttonBorder),
                    borderColor = DesignSystem.colors.base.primary,
                    contentColor = DesignSystem.colors.base.surface,
                    cornerRadius = DesignSystem.dimensions.corners.large,
                    fillWidth = true,
                    onClick = {
                        val message = requireContext().getString(2132018865)
                        viewModel.launch { viewModel.events.emit(message) }
                    },
                )
                // The banner and its 40 dp spacer appear only when a banner object exists and
                // showBridaNix is true.
                if (bridaNix != null && showBridaNix) {
                    VerticalSpacer(40.dp)
                    // createView receives this fragment along with the context. AndroidView keeps
                    // the created view across recompositions instead of calling the factory again.
                    AndroidView(factory = { context -> bridaNix.createView(context, this@PaywallSheetFragment) })
                }
                VerticalSpacer(32.dp)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val view = ComposeView(context)
        // Ties disposal of the composition to the lifecycle owner set on the view tree.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            AppTheme {
                val scrollState = rememberScrollState()
                // isDragged is true only while a finger is dragging the content, so the lock below
                // changes only when no drag is in progress, for example during a fling or after
                // release.
                val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
                // Lock sheet dragging while the content is scrolled away from the top.
                if (!isDragged) {
                    val offset = scrollState.value
                    // Example: scrolling to offset 150 disables sheet dragging and sets
                    // collapseBlocked. Later offsets such as 80 or 40 change nothing, and offset 0
                    // re-enables dragging and clears the flag. The cast requires a non-null
                    // BottomSheetDialog, or it throws.
                    if (offset != 0 && !collapseBlocked) {
                        (dialog as BottomSheetDialog).behavior.isDraggable = false
                        collapseBlocked = true
                    } else if (offset == 0) {
                        (dialog as BottomSheetDialog).behavior.isDraggable = true
                        collapseBlocked = false
                    }
                }
                applyBackground(view)
                val state = viewModel.getState()
                Box(modifier = Modifier.verticalScroll(scrollState)) {
                    // The close button dismisses the fragment directly; the other three handlers
                    // go to the view model.
                    renderContent(
                        state.isMultipointEnabled,
                        state.showConfirmDialog,
                        state.showBridaNix,
                        state.isLoading,
                        state.bridaNix,
                        viewModel::onToggleClick,
                        viewModel::onConfirmClick,
                        viewModel::onDenyClick,
                        { dismiss() },
                    )
                }
            }
        }
        return view
    }

    /**
     * Collection runs in the view lifecycle's scope, so it stops when the view is destroyed and
     * starts again for each new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.events
            .onEach { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }
}
