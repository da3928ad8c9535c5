package app.di12

import app.experiences.ExperienceStateHolder

/**
 * The kit's experience part: the state of the experiences the kit offers. The app hands its
 * experiences state holder (the one that ProvideExperiencesUseCase updates) to [experiencesState].
 */
class ExperienceComponent {

    /** The experiences state of the kit. */
    val experiencesState = ExperiencesState()

    /** Where the kit's experiences are kept; empty until the app hands its holder on. */
    class ExperiencesState {
        @Volatile
        var store: ExperienceStateHolder = ExperienceStateHolder()
    }
}
