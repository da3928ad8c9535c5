package app.flow8

import app.display.ExperienceSnapshot
import app.shortcut.AI
import app.shortcut.ActionButton
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCategory
import app.shortcut.StepLabel
import java.util.Locale

/** The title of the experience's shortcut actions (its shortcut configuration's title). */
internal val ExperienceSnapshot.title: StepLabel
    get() = config.title

/** The action's id as the headset reports it with a shortcut trigger (its shortcut action id). */
internal val ShortcutActionModel.id: String
    get() = shortcutActionId

/** The first category the action sits in, by name ("action_button", "ai", "display_view", ...). */
internal val ShortcutActionModel.categoryId: String
    get() = when (categories.firstOrNull()) {
        is ActionButton -> "action_button"
        is AI -> "ai"
        ShortcutCategory.DisplayView -> "display_view"
        ShortcutCategory.HotWords -> "hot_words"
        ShortcutCategory.General -> "general"
        else -> "unknown"
    }

/** The sub-category of the action's first category (the button kind or AI trigger), or the category itself. */
internal val ShortcutActionModel.subCategory: TriggerSubCategory
    get() = when (val category = categories.firstOrNull()) {
        is ActionButton -> TriggerSubCategory(category.subCategory.typeName())
        is AI -> TriggerSubCategory(category.subCategory.name.lowercase(Locale.ROOT))
        else -> TriggerSubCategory(categoryId)
    }

/** A shortcut's sub-category under the id its analytics report. */
internal class TriggerSubCategory(val id: String)
