package app.packages

import androidx.compose.ui.graphics.Color
import app.shortcut.ActionButton
import app.shortcut.AiSubCategoryType
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCallback
import app.shortcut.ShortcutCategory
import app.shortcut.ShortcutType
import control.ControlAction
import theme.AppColors
import theme.AppPalette

/**
 * FeatureShortcuts' provider role: the feature's shortcut id (empty when there is none), its config
 * (null while the manifest has no shortcuts, as AudioAppFeature's getConfig hands it on), its actions
 * and their trigger.
 */
interface AudioAppShortcutSource {
    val featureShortcutId: String
    val config: ShortcutActionConfig?
    val shortcutActions: List<ShortcutActionModel>
    fun triggerShortcutAction(shortcutActionId: String, callback: ShortcutCallback)
}

/**
 * The display modes FeatureShortcuts lists an action under, by the manifest's category names:
 * "hot_words" is Ai, "display_view" is Display (as AudioAppShortcutProvider maps them).
 */
object FeatureShortcutModes {
    val Ai: ShortcutCategory = ShortcutCategory.HotWords
    val Display: ShortcutCategory = ShortcutCategory.DisplayView
    val Unknown: ShortcutCategory = ShortcutCategory.Unknown
}

/** The AI triggers FeatureShortcuts' placeholder action is listed under: the first and second trigger. */
object FeatureShortcutAiTriggers {
    val Primary: AiSubCategoryType = AiSubCategoryType.FIRST
    val Secondary: AiSubCategoryType = AiSubCategoryType.SECOND
}

/** The action-button mode of a shortcut action, for the given button action. */
fun featureActionButtonMode(action: ShortcutType): ShortcutCategory = ActionButton(action)

/** A shortcut action under the names FeatureShortcuts passes (id, display modes). */
fun featureShortcutAction(
    id: String,
    config: ShortcutActionConfig,
    displayModes: List<ShortcutCategory>,
    smartChargerCaseImageIndex: Int,
    actionButtonCommand: ControlAction?,
    order: Int,
): ShortcutActionModel = ShortcutActionModel(id, config, displayModes, smartChargerCaseImageIndex, actionButtonCommand, order)

/** The placeholder icon's tint: Default leaves the icon untinted. */
object FeatureShortcutTint {
    val Default: Color? = null
}

/**
 * The app's palette outside a composition (the placeholder config is built in a plain initializer):
 * the palette of the theme's default colours.
 */
object FeatureShortcutTheme {
    val palette: AppPalette by lazy { AppPalette.from(AppColors.dark()) }
}
