package app.injection

import app.di12.AudioModel
import app.experiences2.ExperienceConfigUrlFetcher
import app.experiences2.ExperienceLookup
import app.experiences2.ExperiencesSource

/**
 * The kit container as the home screen reaches it (app.dashboard loadExperiences:
 * `Injector.container.graph()`): the kit's firmware part ([KitFirmwareModule]), which the kit's
 * start builds once and which registers itself here. Read before the kit has started, it fails
 * with IllegalStateException, as the kit's other accessors do.
 */
object Injector {

    @Volatile
    private var kitContainer: KitFirmwareModule? = null

    val container: KitFirmwareModule
        get() = kitContainer ?: throw IllegalStateException("Not initialized! Call initialize(context) first")

    internal fun attach(container: KitFirmwareModule) {
        kitContainer = container
    }
}

/**
 * The experience lookups of the kit container, each built on first use over the container's
 * experiences use case and the kit's experiences state (as DependencyContainer's UseCaseFactory
 * kinds 0 and 5 build them): the category and order of an experience, the experiences source and
 * the experience config's logos.
 */
class KitGraph internal constructor(container: KitFirmwareModule) {

    val experienceLookup: Lazy<ExperienceLookup> = lazy {
        ExperienceLookup(AudioModel.instance.experienceComponent.experiencesState.store, container.provideExperiencesUseCase)
    }

    internal val experiencesSource: Lazy<ExperiencesSource> = lazy {
        ExperiencesSource(AudioModel.instance.experienceComponent.experiencesState.store, container.provideExperiencesUseCase)
    }

    val experienceConfigUrlFetcher: Lazy<ExperienceConfigUrlFetcher> = lazy { container.experienceUrlLoader }
}
