package app.di12

import app.appkit2.Experience

/**
 * One feature (experience) known to the app kit: its id and, once its manifest is loaded, the
 * experience model shown to the user.
 */
class KitFeature(
    val id: String,
    @Volatile var experience: Experience? = null,
    val enabled: Boolean = true,
) {
    fun toModel(): Experience? = experience
}
