package app.flowtransform

import app.appkit2.FeatureDescriptor
import app.shortcut.ShortcutCategory

/**
 * An assigned shortcut of the display view or of the hot words as the experiences' plug-ins get it
 * (NotifyShortcutPlugins): its [category], the action id ([getName]) and the id of the feature
 * whose shortcut it is ([getDescription]). Action-button shortcuts are app.appkit2.ActionButton.
 */
class AssignedShortcut(
    category: ShortcutCategory,
    private val actionId: String,
    private val featureShortcutId: String,
) : FeatureDescriptor(category) {

    override fun getName(): String = actionId

    override fun getDescription(): String = featureShortcutId

    override fun equals(other: Any?): Boolean = this === other || (other is AssignedShortcut &&
        config == other.config && actionId == other.actionId && featureShortcutId == other.featureShortcutId)

    override fun hashCode(): Int = (31 * config.hashCode() + actionId.hashCode()) * 31 + featureShortcutId.hashCode()

    override fun toString(): String = "AssignedShortcut(category=$config, actionId=$actionId, featureShortcutId=$featureShortcutId)"
}
