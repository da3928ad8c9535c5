/*
 * Stores only the ExperienceStateHolder; the use case is a plain constructor parameter.
 */
package app.experiences2

class ExperiencesObserverWrapper(
    private val experiencesChangesObserver: app.experiences.ExperienceStateHolder,
    provideExperiencesUseCase: ProvideExperiencesUseCase
)
