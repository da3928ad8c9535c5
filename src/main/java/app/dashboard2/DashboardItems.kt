package app.dashboard2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.appkit2.ResourceIdentifier
import app.appkit2.Value2
import app.galteto.ui.DeviceCard
import app.panelcontrol.ExperienceButtonViewState
import com.rentenia.earbuds.presentation.models.GaltetoItemState
import com.rentenia.earbuds.presentation.models.GaltetoItemTypeState
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState
import theme.AppTheme

/**
 * The cells of the dashboard item's grid, in the positional order [GaltetoItemContent] passes
 * them: a full-width device cell, the first-commit DeviceCard (image, name, the L/R or single
 * battery of [itemType], the case battery of [itemState], the update row when [label] is set, the
 * switch-device and settings buttons), then one cell per home button of [items].
 *
 * A tap on the device cell connects a disconnected device, opens the settings of a connected one
 * and saves the edits while editing. A button cell opens its section,
 * or while editing adds/removes it; a long press starts editing when the item is editable. While
 * editing the button cells wiggle by [rotation] and can be dragged to a new place ([reorderableState]).
 * The home buttons are the dashboard's ExperienceButtonViewState items (their title is shown).
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyGridScope.dashboardItems(
    isMinimized: Boolean,
    image: ImageBitmap?,
    earbudName: String,
    itemType: GaltetoItemTypeState?,
    itemState: GaltetoItemState?,
    label: String?,
    isConnected: Boolean,
    isEditing: Boolean,
    onEditingSavePress: () -> Unit,
    onUpdateClick: () -> Unit,
    onSwitchDeviceClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onConnectClick: () -> Unit,
    items: MutableState<List<Any>?>,
    secondaryLabel: String?,
    deviceModel: String,
    tertiaryLabel: String?,
    reorderableState: ReorderableLazyGridState,
    onSectionClicked: (Any) -> Unit,
    isEditable: Boolean,
    onEditingLongPress: () -> Unit,
    onAddRemoveClick: (Any) -> Unit,
    hapticFeedback: HapticFeedback,
    rotation: State<Float>,
    isPlaying: Boolean?,
    itemSize: Dp,
) {
    item(key = "device", span = { GridItemSpan(maxLineSpan) }) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    when {
                        isEditing -> onEditingSavePress()
                        !isConnected -> onConnectClick()
                        else -> onSettingsClick()
                    }
                },
        ) {
            DeviceCard(image, earbudName, itemType, itemState, null, label != null, onUpdateClick, onSwitchDeviceClick, onSettingsClick)
        }
    }
    items(items.value.orEmpty(), key = { buttonKey(it) }) { button ->
        ReorderableItem(reorderableState, key = buttonKey(button), enabled = isEditing) { isDragging ->
            val handle = if (isEditing) {
                Modifier.draggableHandle(
                    onDragStarted = { hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress) },
                )
            } else {
                Modifier
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .rotate(if (isEditing && !isDragging) rotation.value else 0f)
                    .then(handle)
                    .background(AppTheme.colors.surface.primary, RoundedCornerShape(16.dp))
                    .combinedClickable(
                        onClick = { if (isEditing) onAddRemoveClick(button) else onSectionClicked(button) },
                        onLongClick = { if (!isEditing && isEditable) onEditingLongPress() },
                    )
                    .padding(8.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = buttonTitle(button),
                    style = AppTheme.typography.small,
                    color = AppTheme.colors.text.primary,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/** A home button's grid key: its experience id (ExperienceButtonViewState), else its hash. */
private fun buttonKey(button: Any): Any =
    (button as? ExperienceButtonViewState)?.type?.id ?: button.hashCode()

/** A home button's label: the title of an ExperienceButtonViewState (resource or text), else its text form. */
@Composable
private fun buttonTitle(button: Any): String = when (val title = (button as? ExperienceButtonViewState)?.title) {
    is ResourceIdentifier -> stringResource(title.id)
    is Value2 -> title.value
    else -> button.toString()
}
