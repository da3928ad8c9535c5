/*
 * Turns the repository's equalizer presets into shortcut actions and applies a preset when its
 * shortcut is triggered. loadShortcuts fills the private shortcuts list by pairing each preset
 * with a ShortcutPreset. getShortcuts maps those pairs to ShortcutActionModel objects, and
 * triggerShortcut looks a pair up by id. Both see presets only after loadShortcuts has run, and
 * clear empties the list again.
 */
package com.rentenia.feature.equalizer.domain.manager

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.rentenia.feature.equalizer.domain.dto.EqPreset
import com.rentenia.feature.equalizer.domain.repository.EqualizerRepository
import com.rentenia.feature.equalizer.domain.valueObjects.ShortcutPreset
import app.di12.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.Logger2
import app.shortcut.ActionButtonSubCategory
import app.shortcut.AiSubCategory
import app.shortcut.AiSubCategoryType.DEFAULT as AiSubCategoryInstance
import app.shortcut.ResourceId
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCategory
import app.shortcut.ShortcutCategory.DisplayView as ShortcutCategoryOne
import app.shortcut.ShortcutCategory.HotWords as ShortcutCategoryTwo
import app.shortcut.ShortcutType
import app.shortcut.StringResLabel

internal class EqualizerShortcutsManager(
    private val scope: CoroutineScope,
    val repository: EqualizerRepository,
) {
    /**
     * Pairs each shortcut descriptor with the preset it selects; the list is only ever replaced as
     * a whole.
     */
    private var shortcuts = emptyList<Pair<ShortcutPreset, EqPreset>>()

    /**
     * Every action built by getAction gets this same category list.
     */
    private val categories: List<ShortcutCategory> = listOf(
        ShortcutCategoryOne,
        ActionButtonSubCategory(ShortcutType.DEFAULT),
        ShortcutCategoryTwo,
        AiSubCategory(AiSubCategoryInstance),
    )

    private fun getAction(
        id: String,
        @StringRes title: Int,
        @DrawableRes icon: Int,
        iconTint: Color?,
        smartChargerCaseImageIndex: Int,
        order: Int,
    ): ShortcutActionModel {
        return ShortcutActionModel(
            id,
            ShortcutActionConfig(
                ResourceId(icon, iconTint, null, 0),
                StringResLabel(title)
            ),
            categories,
            smartChargerCaseImageIndex,
            null,
            order
        )
    }

    fun clear() {
        shortcuts = emptyList()
    }

    fun getShortcuts(): List<ShortcutActionModel> {
        return shortcuts.map { it.first }.map {
            // The Int tint becomes a Compose Color only when present; 13 is passed as
            // smartChargerCaseImageIndex for every action.
            getAction(it.id, it.title, it.icon, it.iconTint?.let { tint -> Color(tint) }, 13, it.order)
        }
    }

    suspend fun loadShortcuts() {
        // Both early returns keep whatever list was loaded before.
        if (AppContainer.current().enabled) return

        if (repository.isAudioStreamRequired()) return

        // Every custom preset maps to ShortcutPreset.Custom, so with several custom presets only
        // the first is found by id. Non-custom presets without an icon are dropped.
        shortcuts = repository.getPresets().mapNotNull { preset ->
            if (preset.isCustom) {
                Pair(ShortcutPreset.Custom, preset)
            } else {
                val iconResId = preset.iconResId ?: return@mapNotNull null

                Pair(
                    ShortcutPreset(preset.presetIndex.toString(), preset.nameResId, iconResId, order = 1),
                    preset
                )
            }
        }
    }

    fun triggerShortcut(id: String): Job {
        return scope.launch {
            Logger2.d("Shortcut | EQ | triggerShortcutAction: $id")

            // Takes the first pair whose shortcut id matches; an unknown id does nothing, and
            // selectPreset runs inside the launched job.
            shortcuts.firstOrNull { (shortcut) -> shortcut.id == id }?.let { (_, preset) ->
                repository.selectPreset(preset)
            }
        }
    }
}
