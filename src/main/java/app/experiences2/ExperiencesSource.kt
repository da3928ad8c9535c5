package app.experiences2

import app.experiences.ExperienceStateHolder

/**
 * Declares no members; it only keeps the two constructor dependencies.
 */
internal class ExperiencesSource(
    private val experiencesChangesObserver: ExperienceStateHolder,
    private val provideExperiencesUseCase: ProvideExperiencesUseCase
)
