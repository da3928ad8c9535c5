package app.equalizer

import di.core.Supplier

/**
 * The shared supplier of [EqualizerMapper] (app.galvozo.PluginFactory builds each equalizer
 * plug-in with what it returns); the mapper takes no dependencies, so each get builds a new one.
 */
object EqualizerMapperProvider : Supplier<EqualizerMapper> {
    override fun get(): EqualizerMapper = EqualizerMapper()
}
