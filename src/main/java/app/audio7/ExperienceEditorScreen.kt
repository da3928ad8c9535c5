package app.audio7

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.display.PositionDisplayView
import app.display.ShortcutAssignment
import app.model.Experience
import app.shortcut.ExtendedShortcutActionModel
import app.shortcut.GroupKind
import app.shortcut.ShortcutActionModel
import app.shortcut.StringResLabel
import app.shortcut.StringTitle
import theme.AppTheme

/**
 * The shortcut editor of the experience screens: the ExperienceEditor composable of the left-out
 * ExperienceScreens grab-bag (whose other members are library internals), as its own class for its
 * restart lambda app.compose2.TextFieldInvoker. The parameters are the grab-bag's; its experience,
 * group and option types are the built [Experience], [ExtendedShortcutActionModel] (kind = type,
 * shortcuts = items) and [ShortcutActionModel] (the items' actions).
 */
object ExperienceEditorScreen {

    /**
     * A header (back, [title], close), the experiences as tabs, the options of the selected
     * experience (with the group's filters when it is a [GroupKind.LIST] group) and an add button
     * that hands the selection and [type] to [onSaveClick] once an option is selected.
     * [isEditModeBool] is taken but not drawn, as in the grab-bag.
     */
    @JvmStatic
    @Composable
    fun ExperienceEditor(
        modifier: Modifier,
        title: String,
        isEditModeBool: Boolean,
        type: ShortcutAssignment,
        scrollState: ScrollState,
        showLevelComputationLayout: Boolean,
        experiences: List<Pair<Experience, ExtendedShortcutActionModel>>,
        selectedShortcutPairForEdit: Pair<Experience?, ShortcutActionModel?>?,
        selectedLevelType: String,
        onExperienceClick: (Experience) -> Unit,
        onShortcutClick: (ShortcutActionModel) -> Unit,
        onFilterClick: (String) -> Unit,
        onCloseButtonClick: () -> Unit,
        onBackButtonClick: () -> Unit,
        onSaveClick: (Pair<Experience?, ShortcutActionModel?>?, ShortcutAssignment) -> Unit,
    ) {
        Column(modifier.fillMaxHeight(0.7f)) {
            Row(
                Modifier.fillMaxWidth().padding(20.dp, 24.dp, 20.dp, 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBackButtonClick) {
                    Icon(painterResource(AppTheme.icons.arrow), contentDescription = stringResource(0x7f14001f))
                }
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
                IconButton(onClick = onCloseButtonClick) {
                    Icon(painterResource(AppTheme.icons.close), contentDescription = stringResource(0x7f140020, title))
                }
            }
            Column(Modifier.weight(1f, fill = false).verticalScroll(scrollState).imePadding()) {
                val selectedExperience = selectedShortcutPairForEdit?.first
                val experienceList = experiences.map { it.first }
                ExperienceTabs(experienceList, selectedExperience?.id, showLevelComputationLayout, onExperienceClick)
                val group = experiences.firstOrNull { it.first == selectedExperience }?.second
                if (selectedExperience != null && group != null) {
                    SectionTitle(stringResource(0x7f140835))
                    if (group.type == GroupKind.LIST) {
                        // The items' titles are the filters; the selected one shows its actions.
                        Row(Modifier.padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            group.items.mapNotNull { it.title }.forEach { filter ->
                                FilterChip(
                                    selected = filter == selectedLevelType,
                                    onClick = { onFilterClick(filter) },
                                    label = { Text(filter) },
                                )
                            }
                        }
                    }
                    val options = group.items
                        .filter { group.type != GroupKind.LIST || it.title == null || it.title == selectedLevelType }
                        .flatMap { it.actions }
                    options.forEach { option ->
                        Row(
                            Modifier.fillMaxWidth().clickable { onShortcutClick(option) }.padding(horizontal = 20.dp, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(
                                selected = option.shortcutActionId == selectedShortcutPairForEdit.second?.shortcutActionId,
                                onClick = { onShortcutClick(option) },
                            )
                            Text(optionLabel(option), color = AppTheme.colors.textPrimary)
                        }
                    }
                }
            }
            Button(
                onClick = { onSaveClick(selectedShortcutPairForEdit, type) },
                enabled = selectedShortcutPairForEdit?.second != null,
                modifier = Modifier.testTag("add_button").fillMaxWidth().padding(20.dp, 8.dp, 20.dp, 40.dp),
            ) {
                Text(stringResource(addLabel(type)))
            }
        }
    }

    /**
     * The experiences as a row of tabs under their title (the grab-bag's ExperienceTabs): the row
     * scrolls to the selected experience whenever the experiences change, and a divider under it
     * shows when [showIndicator] is set or more tabs lie past the trailing edge.
     */
    @Composable
    private fun ExperienceTabs(
        experiences: List<Experience>,
        selectedId: String?,
        showIndicator: Boolean,
        onExperienceClick: (Experience) -> Unit,
    ) {
        val listState = rememberLazyListState()
        LaunchedEffect(experiences) {
            val index = experiences.indexOfFirst { it.id == selectedId }
            if (index >= 0) {
                listState.animateScrollToItem(index)
            }
        }
        SectionTitle(stringResource(0x7f140839))
        val indicatorColor = AppTheme.colors.accentColor.copy(alpha = 0.3f)
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .drawBehind {
                    if (showIndicator || listState.canScrollForward) {
                        drawLine(
                            color = indicatorColor,
                            start = Offset(0f, size.height),
                            end = Offset(size.width, size.height),
                            strokeWidth = 1.dp.toPx(),
                        )
                    }
                }.padding(start = 20.dp, end = 20.dp, bottom = 8.dp),
            state = listState,
        ) {
            items(experiences) { experience ->
                Text(
                    text = experience.title ?: experience.id,
                    modifier = Modifier.clickable { onExperienceClick(experience) }.padding(8.dp),
                    color = if (experience.id == selectedId) AppTheme.colors.textPrimary else AppTheme.colors.accentColor,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }

    @Composable
    private fun SectionTitle(text: String) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.titleSmall,
            maxLines = 2,
        )
    }

    @Composable
    private fun optionLabel(option: ShortcutActionModel): String = when (val label = option.config.title) {
        is StringTitle -> label.title
        is StringResLabel -> stringResource(label.resId)
    }

    /**
     * The add button's text for the three display positions (the grab-bag's primary, secondary and
     * tertiary position labels, in that order).
     */
    private fun addLabel(type: ShortcutAssignment): Int = when ((type as? PositionDisplayView)?.position) {
        0 -> 0x7f140837
        1 -> 0x7f140838
        else -> 0x7f140834
    }
}
