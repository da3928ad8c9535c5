package app.registry

import app.appkit2.ExperienceSummary
import app.di12.AppContainer

/**
 * One setting plugin of the app kit: a feature the kit knows whose experience model is loaded,
 * keyed by its setting id (the kit feature id); [bundle] carries the experience type and its
 * product state.
 */
class SettingPlugin(val settingId: String, val bundle: ExperienceSummary)

/** The app kit's features seen as setting plugins. */
class SettingPluginSource {
    /** The kit's features whose experience model is loaded, in the kit's order. */
    fun loadFeatures(): List<SettingPlugin> =
        AppContainer.rentaNex.loadFeatures().mapNotNull { feature ->
            val experience = feature.toModel() ?: return@mapNotNull null
            SettingPlugin(feature.id, ExperienceSummary(experience.type, experience.status, feature.id))
        }
}

/** The setting plugins of the app kit (read from the kit on every call). */
val rentaNex: SettingPluginSource = SettingPluginSource()
