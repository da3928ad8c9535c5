package app.experiences.integrator

import app.di12.KitFeature
import app.experience.ExperienceHolder
import app.experience.ExperienceProvider

/**
 * The experiences this app-kit feature needs: the dependencies of the experience registered with
 * the app under the same id (see [ExperienceHolder]); empty while none is registered.
 */
internal fun KitFeature.dependencyList(): List<Any?> =
    ExperienceHolder.registry.features.toList()
        .filterIsInstance<ExperienceProvider>()
        .firstOrNull { it.id == id }
        ?.dependencies
        .orEmpty()
