package app.hearing.modes

import app.hearing.theme.SuperHearingThemes
import app.shortcut.ResourceId
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCallback
import app.shortcut.ShortcutProvider
import app.shortcut.StringResLabel
import com.rentenia.earbuds.R

/**
 * The hearing-modes shortcut provider: the variant-0 role of [ExperienceShortcutConfig] (whose
 * other variant is the LE-audio broadcast feature's), on its own so that the hearing-modes
 * experience does not reach the broadcast feature. Its actions are the hearing-modes shortcut
 * controller's, without the ANC-on and transparency-on actions.
 */
class HearingModesShortcutConfig : ShortcutProvider {

    override val shortcutActions: List<ShortcutActionModel>
        get() = (ExperienceHolder.container().shortcutController.availableShortcuts ?: emptyList())
            .filter { it.shortcutActionId !in listOf("superhearing.ancOn", "superhearing.transparencyOn") }

    // Built once when the provider is created
    override val config: ShortcutActionConfig = ShortcutActionConfig(
        icon = ResourceId(
            SuperHearingThemes.drawables.shortcutIcon,
            null, Pair(
                SuperHearingThemes.colors.backgroundStart,
                SuperHearingThemes.colors.backgroundEnd
            ),
            90
        ),
        title = StringResLabel(R.string.shortcut_label_superhearing)
    )

    override val featureShortcutId: String
        get() = HEARING_MODES_SHORTCUT_ID

    override fun triggerShortcutAction(shortcutActionId: String, callback: ShortcutCallback) {
        ExperienceHolder.container().shortcutController.triggerShortcutAction(shortcutActionId)
    }

    companion object {
        const val HEARING_MODES_SHORTCUT_ID = "shortcut.superhearing"
    }
}
