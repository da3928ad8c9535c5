package app.packages

import app.experience.ExperienceHolder
import app.experience.ExperienceProvider

/**
 * The feature-list role of the R8-merged [RentaNex] (its static getFeatures/getEnabledFeatures):
 * the experiences registered with the app, all of them or those the app kit lists as enabled.
 */
object ExperienceFeatures {
    /** Every experience registered with the app (see [ExperienceHolder]). */
    @JvmStatic
    fun getFeatures(): List<ExperienceProvider> =
        ExperienceHolder.registry.features.toList().filterIsInstance<ExperienceProvider>()

    /** The registered experiences that the app kit lists as enabled. */
    @JvmStatic
    fun getEnabledFeatures(): List<ExperienceProvider> =
        getFeatures().filter { it.isEnabled() }
}
