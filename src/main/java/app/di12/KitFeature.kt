package app.di12

import app.appkit2.Experience
import app.features.HasExperienceConfig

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

    /** The feature's own voice packs, when it brings any (an audio app); set by the feature. */
    @Volatile
    var voiceConfig: HasExperienceConfig? = null

    /** The experience this feature stands for: the type id of its experience model, else its id. */
    fun experienceId(): String = experience?.type?.id ?: id

    /** Whether the feature ships its own (custom) voice model. */
    fun hasCustomModel(): Boolean = voiceConfig?.hasCustomModel == true

    /** The feature's purchase once the store has one for it; null while not bought. */
    @Volatile
    var purchase: Purchase? = null

    /** A plugin purchase: the offer it was bought under (store.FreeOffer when granted free) and its product id. */
    class Purchase(val offer: Any, val productId: String)

    /** The feature's info (its [id]), as the bind step (BindExperienceLibraryCallback) reads it. */
    val info: KitFeature
        get() = this

    /** The feature's state: whether the kit enabled it. */
    val state: Boolean
        get() = enabled
}
