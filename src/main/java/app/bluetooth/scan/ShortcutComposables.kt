package app.bluetooth.scan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.dispatch.CalibrationUiState
import app.display.ActionSource
import app.display.DeepLinkRequest
import app.display.PositionDisplayView
import app.shortcut.ShortcutCategory
import app.shortcuts.ShortcutsEditState
import app.shortcuts.State
import androidx.compose.material3.Button
import com.rentenia.earbuds.R

/**
 * A text section of the design system: [text] in [style], coloured [color] (the style's colour
 * when null), cut after [maxLines] lines as [overflow] says.
 */
@Composable
fun ShortcutTextSection(
    modifier: Modifier = Modifier,
    text: String,
    fontWeight: FontWeight? = null,
    color: Color? = null,
    style: TextStyle,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color ?: Color.Unspecified,
        fontWeight = fontWeight,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = style,
    )
}

/**
 * The shortcuts overview that app.compose2.DialogInvoker replays. It is the role that the left-out
 * CurveFit.SearchScreen calls (as AppComponents.shortcutsContent) for its overview screen, with
 * these parameters in this order:
 * - the shortcut categories of [groups] as chips, the [selectedCategory] one selected; a tap hands
 *   the group to [onCategoryClick];
 * - the shortcuts of [rows]; a tap on one goes to the click of its assignment: a display-view
 *   position to [onDisplayViewItemClick], a hot word to [onHotWordItemClick] (each with the selected
 *   category), an action-button gesture to [onActionButtonItemClick] (button, sub category,
 *   selected category);
 * - a reset button ([onRestoreShortcutsClick]) and a close button ([onDismiss]).
 * Taps are taken only while [enabled] and no gesture calibration runs ([calibrationState]).
 */
@Composable
fun ShortcutScreen(
    modifier: Modifier,
    calibrationState: CalibrationUiState,
    enabled: Boolean,
    groups: List<Any?>,
    selectedCategory: ShortcutCategory,
    rows: List<Any?>,
    onDisplayViewItemClick: (Any?, Any?) -> Unit,
    onHotWordItemClick: (Any?, Any?) -> Unit,
    onActionButtonItemClick: (Any?, Any?, Any?) -> Unit,
    onCategoryClick: (Any?) -> Unit,
    onRestoreShortcutsClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val clickable = enabled && calibrationState.isEnabled
    Column(modifier) {
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
            groups.forEach { group ->
                FilterChip(
                    selected = group == selectedCategory,
                    onClick = { onCategoryClick(group) },
                    label = { Text(group.toString()) },
                    enabled = clickable,
                )
            }
        }
        LazyColumn(Modifier.weight(1f)) {
            items(rows) { row ->
                Text(
                    row.toString(),
                    Modifier.fillMaxWidth().clickable(enabled = clickable) {
                        when (row) {
                            is PositionDisplayView -> onDisplayViewItemClick(row, selectedCategory)
                            is DeepLinkRequest -> onHotWordItemClick(row, selectedCategory)
                            is ActionSource -> onActionButtonItemClick(row.button, row.subCategory, selectedCategory)
                        }
                    },
                )
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onRestoreShortcutsClick, enabled = clickable) {
                Text(stringResource(R.string.factory_reset_agree_p06))
            }
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        }
    }
}

/**
 * The shortcut screen that app.compose2.ScaffoldInvoker replays (the source form of the left-out
 * CurveFit.SearchScreen, same parameters in the same order): the overview ([ShortcutScreen]) while
 * [state] shows it, the editor of one assignment while it edits one ([ShortcutsEditState]):
 * - the categories as filter chips ([onFilterClick]);
 * - the experiences of the selected category ([onExperienceClick]) and, under the selected one, its
 *   actions ([onShortcutClick]);
 * - back ([onBackClicked]), save of the experience and action picked ([onSaveClick], only when both
 *   are picked) and close ([onDismiss]).
 * [onlyPlay] and the state's isEnabled say whether taps are taken, as in [ShortcutScreen].
 */
@Composable
fun SearchScreen(
    modifier: Modifier,
    calibrationState: CalibrationUiState,
    onlyPlay: Boolean,
    state: State,
    onShortcutClick: (Any?) -> Unit,
    onFilterClick: (Any?) -> Unit,
    onExperienceClick: (Any?) -> Unit,
    onCategoryClick: (Any?) -> Unit,
    onDisplayViewItemClick: (Any?, Any?) -> Unit,
    onHotWordItemClick: (Any?, Any?) -> Unit,
    onActionButtonItemClick: (Any?, Any?, Any?) -> Unit,
    onSaveClick: (Any?, Any?) -> Unit,
    onBackClicked: () -> Unit,
    onRestoreShortcutsClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val group = state.shortcuts.firstOrNull { it.viewType == state.selectedCategory }
    val rows: List<Any?> = group?.getItems().orEmpty()
    val edit = state.screenState as? ShortcutsEditState
    if (edit == null) {
        ShortcutScreen(
            modifier, calibrationState, onlyPlay && state.isEnabled, state.shortcuts.map { it.viewType },
            state.selectedCategory, rows, onDisplayViewItemClick, onHotWordItemClick, onActionButtonItemClick,
            onCategoryClick, onRestoreShortcutsClick, onDismiss,
        )
        return
    }
    val clickable = onlyPlay && state.isEnabled && calibrationState.isEnabled
    Column(modifier) {
        Text(edit.label ?: edit.category.toString())
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
            state.shortcuts.forEach { shortcuts ->
                FilterChip(
                    selected = shortcuts.viewType == state.selectedCategory,
                    onClick = { onFilterClick(shortcuts.viewType) },
                    label = { Text(shortcuts.viewType.toString()) },
                    enabled = clickable,
                )
            }
        }
        LazyColumn(Modifier.weight(1f)) {
            items(rows) { row ->
                val button = row as? Pair<*, *>
                val experience = button?.first
                Text(
                    (experience as? app.display.ExperienceSnapshot)?.id ?: row.toString(),
                    Modifier.fillMaxWidth().clickable(enabled = clickable) { onExperienceClick(experience) },
                    fontWeight = if (experience == state.selectedExperience) FontWeight.Bold else null,
                )
                val model = button?.second as? app.shortcut.ExtendedShortcutActionModel
                if (experience != null && experience == state.selectedExperience && model != null) {
                    model.items.flatMap { it.actions }.forEach { action ->
                        Text(
                            action.shortcutActionId,
                            Modifier.fillMaxWidth().clickable(enabled = clickable) { onShortcutClick(action) },
                            fontWeight = if (action == state.selectedAction) FontWeight.Bold else null,
                        )
                    }
                }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onBackClicked) { Text(stringResource(R.string.header_back)) }
            Button(
                onClick = { onSaveClick(state.selectedExperience, state.selectedAction) },
                enabled = clickable && state.selectedExperience != null && state.selectedAction != null,
            ) {
                Text(stringResource(R.string.dialog_confirm_save_button))
            }
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.sign_in_close)) }
        }
    }
}
