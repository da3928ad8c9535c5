package app.di12

import config.FeedbackSettings
import kotlin.coroutines.cancellation.CancellationException

/**
 * The use cases of the app kit that read what the kit registered in its service registry
 * (AppContainer.instance.useCases).
 */
class KitUseCases(private val kit: AudioModel) {

    /**
     * The feedback settings the kit registered, else the experience config's feedback section (its
     * recipients and subject, as the settings' contact mail reads the config); null when neither loads.
     */
    suspend fun fetchExperienceConfigUseCase(): FeedbackSettings? =
        kit.registry[FeedbackSettings::class.java] as? FeedbackSettings
            ?: runCatching { (kit.getComponent().experienceConfigUseCase.value as app.experiences2.FetchExperienceConfigUseCase).fetchConfig() }
                .onFailure { if (it is CancellationException) throw it }
                .getOrNull()?.let { FeedbackSettings(it.recipients.filterNotNull(), it.subject) }
}
