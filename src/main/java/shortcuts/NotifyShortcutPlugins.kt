/*
 * Tells each shortcut-providing feature which of its actions are assigned. A shortcut belongs to a
 * provider when its description equals featureShortcutId. The provider then gets those
 * shortcutActions whose shortcutActionId equals a matched shortcut's name.
 */
package shortcuts

import app.appkit2.FeatureDescriptor
import app.logging.Logger
import app.packages.ExperienceFeatures as RentaNex
import app.shortcut.ShortcutProvider

class NotifyShortcutPlugins {
    suspend fun notify(list: List<FeatureDescriptor>) {

        val coreFeatures = RentaNex.getFeatures()
            .filter { it.isEnabled() }
            .filterIsInstance<ShortcutProvider>()


        val experienceFeatures = RentaNex.getEnabledFeatures()
            .filter { it.isInitialized }
            .filterIsInstance<ShortcutProvider>()

        // This is a plain list concatenation with experience features first, so a provider
        // returned by both sources is notified twice.
        val plugins = experienceFeatures + coreFeatures

        Logger.instance.debug("Shortcuts | Notifying ${plugins.size} plugins with assigned shortcuts")

        plugins.forEach { plugin ->
            val shortCutsForFeature = list.filter { it.getDescription() == plugin.featureShortcutId }
            Logger.instance.debug("Shortcuts | Notified plugin ${plugin.featureShortcutId} with ${shortCutsForFeature.size} assigned shortcuts")
            shortCutsForFeature.forEach { shortcut ->
                Logger.instance.debug("Shortcuts | Assigned shortcut: ${shortcut.getName()} for plugin ${plugin.featureShortcutId} (category: ${shortcut.config})")
            }

            // Providers with no matching shortcut are not called at all.
            if (shortCutsForFeature.isNotEmpty()) {
                // An exception from one provider is logged and does not stop the remaining
                // providers from being notified.
                try {
                    plugin.onShortcutsAssignmentChanged(plugin.shortcutActions.filter { a -> shortCutsForFeature.any { it.getName() == a.shortcutActionId } })
                } catch (e: Exception) {
                    Logger.instance.warnWithCause("Shortcuts observe notify error!", e)
                }
            }
        }
    }
}
