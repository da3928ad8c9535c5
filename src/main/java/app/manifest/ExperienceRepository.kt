package app.manifest

import pluginapi.DynamicPlugin
import pluginapi.StaticPlugin

/**
 * The experience plugins the app knows (app/experiences2/ProvideExperiencesUseCase pairs each
 * configuration bundle with one of them): the built-in (primary) plugins and the ones loaded at run
 * time (secondary), which take precedence for the same id.
 */
interface ExperienceRepository {
    fun getAllPrimaryPlugins(): Collection<StaticPlugin>

    fun getAllSecondaryPlugins(): Collection<DynamicPlugin>
}
