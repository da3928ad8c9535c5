package app.experiences3

import app.di12.KitFeature
import app.experience.ExperienceProvider

/**
 * One experience listed by [ExperiencesRepository]: its source (an app-kit feature or a built-in
 * experience) and the list it came from (0 available, 1 enabled).
 */
class ExperienceItem(val source: Any, val kind: Int) {
    fun featureId(): String = when (val s = source) {
        is KitFeature -> s.id
        is ExperienceProvider -> s.id
        else -> throw IllegalArgumentException("Not an experience source: $s")
    }
}
