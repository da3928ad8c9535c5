/*
 * Keeps one ExperienceStateHolder in a private property and declares no members.
 */
package app.experiences2

class ExperiencesChangesHolder(
    private val experiencesChangesObserver: app.experiences.ExperienceStateHolder
)
