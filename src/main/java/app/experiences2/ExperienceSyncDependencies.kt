/*
 * Bundles an ExperienceStateHolder and a ProvideExperiencesUseCase into one constructor argument.
 */
package app.experiences2

import app.experiences.ExperienceStateHolder

class ExperienceSyncDependencies(
    val experiencesChangesObserver: ExperienceStateHolder,
    val provideExperiencesUseCase: ProvideExperiencesUseCase
)
