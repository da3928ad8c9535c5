/*
 * Keeps an experience state holder and declares no members.
 */
package app.experiences2

import app.experiences.ExperienceStateHolder

internal class ExperiencesChangesHolder2(private val experiencesChangesObserver: ExperienceStateHolder)
