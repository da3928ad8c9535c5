/*
 * Builds a Compose dashboard with a device header, an optional three-column grid of reorderable
 * buttons and native player controls pinned to the bottom. GaltetoItemContent keeps a local copy
 * of the button list that drag moves rewrite, and it reports each new order through
 * updateHomeButtonsOrder. It hands that list, the reorder state, a shared looping rotation and
 * haptic feedback to dashboardItems for the cells. While not editing, a long press on the grid
 * enters editing if isEditable; while editing, a tap on the grid or the header calls
 * onEditingSavePress. NativeViewHost wraps a classic View for playback, and GradientSurface is a
 * bordered button filled with a theme gradient.
 */
package app.dashboard2

import android.graphics.drawable.Drawable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.header.DeviceHeader
import app.player.PlayerControlsView
import headphone.playback.PlayerTheme
import app.theme.AppTheme
import app.ui.spacing.VerticalSpacer
import com.rentenia.earbuds.presentation.models.GaltetoItemState
import com.rentenia.earbuds.presentation.models.GaltetoItemTypeState
import sh.calvin.reorderable.rememberReorderableLazyGridState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.ImageBitmap

/**
 * Draws a themed button whose whole face is a gradient; the lambda passed as content is what runs
 * when the button is clicked.
 */
@Composable
fun GradientSurface(
    modifier: Modifier = Modifier,
    content: () -> Unit,
) {
    // Horizontal gradient between the two background colours of the theme.
    val brush = Brush.linearGradient(
        colors = listOf(Color(AppTheme.colors.background.primary), Color(AppTheme.colors.background.secondary)),
        start = Offset(0f, 0f),
        end = Offset(Float.POSITIVE_INFINITY, 0f),
    )
    // Empty content padding lets the gradient box reach the button's edges, so only the theme
    // shape and 1 dp border frame it.
    Button(
        onClick = content,
        modifier = modifier,
        shape = RoundedCornerShape(AppTheme.shapes.button.corner),
        border = BorderStroke(1.dp, AppTheme.colors.background.border),
        contentPadding = PaddingValues(),
    ) {
        // The box only paints the brush; it has no child content.
        Box(Modifier.fillMaxSize().background(brush))
    }
}

/**
 * Bridges PlayerControlsView into Compose; the four callbacks go to the view's constructor, while
 * state and enabled are pushed on each update.
 */
@Composable
fun NativeViewHost(
    enabled: Boolean?,
    state: PlayerTheme?,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onTertiary: () -> Unit,
    onQuaternary: () -> Unit,
) {
    // The factory builds the view once, so the callbacks are captured at creation; the update
    // block runs on recomposition and forwards the latest state and enabled flag, both of which
    // may be null.
    AndroidView(
        factory = { context -> PlayerControlsView(context, onPrimary, onSecondary, onTertiary, onQuaternary) },
        modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 20.dp),
        update = { view -> view.update(state, enabled) },
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GaltetoItemContent(
    image: ImageBitmap?,
    label: String?,
    title: String?,
    secondaryLabel: String?,
    tertiaryLabel: String?,
    earbudName: String,
    deviceModel: String,
    isConnected: Boolean,
    showButtons: Boolean,
    isEditing: Boolean,
    buttons: List<Any>?,
    itemType: GaltetoItemTypeState?,
    itemState: GaltetoItemState?,
    topSpacing: Dp,
    bottomSpacing: Dp,
    drawable: Drawable?,
    isEditable: Boolean,
    onUpdateClick: () -> Unit,
    onSwitchDeviceClick: () -> Unit,
    onSettingsClick: () -> Unit,
    isMinimized: Boolean,
    onSectionClicked: (Any) -> Unit,
    isPlaying: Boolean?,
    playerState: PlayerTheme?,
    onNextClicked: () -> Unit,
    onPauseClicked: () -> Unit,
    onPlayClicked: () -> Unit,
    onPreviousClicked: () -> Unit,
    onConnectClick: () -> Unit,
    onEditingLongPress: () -> Unit,
    onEditingSavePress: () -> Unit,
    onAddRemoveClick: (Any) -> Unit,
    updateHomeButtonsOrder: (List<Any>) -> Unit,
) {
    // One transition drives a rotation that dashboardItems receives for every cell.
    val infiniteTransition = rememberInfiniteTransition(label = "wiggle")
    val itemSize = 200.dp
    // Swings linearly from -1.5 to 1.5 in 250 ms and back, so a full cycle takes 500 ms and
    // repeats forever.
    val rotation = infiniteTransition.animateFloat(
        initialValue = -1.5f,
        targetValue = 1.5f,
        animationSpec = infiniteRepeatable(tween(250, easing = LinearEasing), RepeatMode.Reverse),
        label = "rotation",
    )
    val hapticFeedback = LocalHapticFeedback.current
    // A local, mutable copy of buttons, so drag moves can reorder the grid before the caller
    // supplies a new list.
    val items = remember { mutableStateOf(buttons) }
    // Whenever a different buttons list arrives, it replaces the local copy, discarding any local
    // order that the caller did not take up.
    LaunchedEffect(buttons) {
        items.value = buttons
    }
    val lazyGridState = rememberLazyGridState()
    // Moves the dragged button from from.index to to.index, grid indices one past the list's (grid
    // item 0 is the device cell). For example, [A, B, C] dragged from 1 to 3 becomes [B, C, A]. If
    // there are no buttons, nothing happens. The local list is updated
    // before the new order is passed on, so the grid shows the move right away.
    val reorderableState = rememberReorderableLazyGridState(lazyGridState) { from, to ->
        val reordered = items.value?.toMutableList() ?: return@rememberReorderableLazyGridState
        reordered.add(to.index - 1, reordered.removeAt(from.index - 1))
        items.value = reordered
        updateHomeButtonsOrder(reordered)
        // Runs once per move step, so a long drag that passes several cells gives several pulses.
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    }
    Box(Modifier) {
        Column(Modifier.padding(horizontal = 10.dp)) {
            VerticalSpacer(topSpacing)
            VerticalSpacer(12.dp)
            // The header's click saves while editing and otherwise opens settings, matching the
            // grid's tap behaviour.
            DeviceHeader(
                true,
                isMinimized,
                { if (isEditing) onEditingSavePress() else onSettingsClick() },
                drawable,
                title,
            )
            VerticalSpacer(24.dp)
            // With showButtons false, neither the grid nor its gestures exist, so editing cannot
            // be entered from here.
            if (showButtons) {
                val interactionSource = remember { MutableInteractionSource() }
                // The grid shares lazyGridState with reorderableState, which is how drag positions
                // map to grid indices.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxSize()
                        .combinedClickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onLongClick = { if (!isEditing && isEditable) onEditingLongPress() },
                            onClick = { if (isEditing) onEditingSavePress() },
                        )
                        .padding(horizontal = 16.dp),
                    state = lazyGridState,
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                ) {
                    // dashboardItems gets the same items state that the move callback writes, so
                    // the cells it lays out follow each reorder.
                    dashboardItems(
                        isMinimized, image, earbudName, itemType, itemState, label, isConnected, isEditing,
                        onEditingSavePress, onUpdateClick, onSwitchDeviceClick, onSettingsClick, onConnectClick,
                        items, secondaryLabel, deviceModel, tertiaryLabel, reorderableState, onSectionClicked,
                        isEditable, onEditingLongPress, onAddRemoveClick, hapticFeedback, rotation, isPlaying,
                        itemSize,
                    )
                }
            }
        }
        // Being the second child of the Box, the player column draws over the bottom of the
        // content and is dropped entirely when minimized.
        if (!isMinimized) {
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Bottom,
            ) {
                // The four callbacks map in order to the view's onPrimary to onQuaternary: next,
                // pause, play, previous.
                NativeViewHost(isPlaying, playerState, onNextClicked, onPauseClicked, onPlayClicked, onPreviousClicked)
                VerticalSpacer(bottomSpacing)
            }
        }
    }
}
