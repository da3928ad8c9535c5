/*
 * Keeps an ExperienceStateHolder and a ProvideExperiencesUseCase privately, with no members.
 */
package app.experiences2

class ExperiencesProviderFactory(
    private val experiencesChangesObserver: app.experiences.ExperienceStateHolder,
    private val provideExperiencesUseCase: ProvideExperiencesUseCase
)
