package shortcuts

import app.shortcut.ShortcutCallback
import app.shortcut.ShortcutProvider

/**
 * A [ShortcutFeature] (an AI audio app, getter form) in the provider form that the shortcuts
 * repository lists and triggers (ShortcutsRepository.ButtonSource, trigger). Its config is read
 * only for a feature with a shortcut id (its manifest has shortcuts).
 */
class ShortcutFeatureProvider(private val feature: ShortcutFeature) : ShortcutProvider {
    override val featureShortcutId: String get() = feature.getFeatureShortcutId()
    override val config get() = feature.getConfig()!!
    override val shortcutActions get() = feature.getShortcutActions()
    override fun triggerShortcutAction(shortcutId: String, callback: ShortcutCallback) =
        feature.triggerShortcutAction(shortcutId, callback)
}
