package app.di12

import config.FeedbackSettings

/**
 * The use cases of the app kit that read what the kit registered in its service registry
 * (AppContainer.instance.useCases).
 */
class KitUseCases(private val kit: AudioModel) {

    /**
     * The feedback settings of the experience config the kit registered, or null while it has
     * registered none.
     */
    suspend fun fetchExperienceConfigUseCase(): FeedbackSettings? =
        kit.registry[FeedbackSettings::class.java] as? FeedbackSettings
}
