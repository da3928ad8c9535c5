package shortcuts

import app.shortcut.ExtendedShortcutActionModel
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCallback

/** A feature's shortcut configuration; null while the feature's manifest has none. */
typealias ShortcutConfig = ShortcutActionConfig?

/** The callback a triggered shortcut action reports to. */
typealias ShortcutActionCallback = ShortcutCallback

/** A feature's extended shortcut actions. */
typealias ShortcutExtendedActions = ExtendedShortcutActionModel

/**
 * A feature that offers shortcut actions (the headset buttons and gestures can be assigned to
 * them), in the getter form the audio apps implement it.
 */
interface ShortcutFeature {

    fun getConfig(): ShortcutConfig

    /** The primary shortcut id that represents the feature. */
    fun getFeatureShortcutId(): String

    fun getShortcutActions(): List<ShortcutActionModel>

    fun getShortcutExtendedActions(): ShortcutExtendedActions?

    /** Runs after the user assigned other shortcuts. */
    fun onShortcutsAssignmentChanged(shortcutIds: List<String>)

    /** The shortcuts assigned when the user chose none. */
    fun getDefaultShortcutIds(): List<String>

    fun triggerShortcutAction(shortcutActionId: String, callback: ShortcutActionCallback)
}
