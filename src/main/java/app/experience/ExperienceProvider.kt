package app.experience

import android.content.Context

/**
 * Base of the app's built-in experiences (features shown on the dashboard and in the feature
 * panel). Each experience tells its id, title and image, which experiences it needs, whether the
 * connected device supports it, and how to initialise, show and release it.
 */
abstract class ExperienceProvider : app.media4.ExperienceProvider {
    abstract val id: String

    /** String resource of the title. */
    abstract override val title: Int

    /** Drawable resource of the tile image. */
    abstract val image: Int

    /** The experiences this one needs (ids or providers). */
    open val dependencies: List<Any?> = emptyList()

    /** The experiences shown inside this one (ids or providers). */
    open val subFeatures: List<Any?> = emptyList()

    /** Tile background colours, top to bottom. */
    open val backgroundColor: List<Any?> = emptyList()

    abstract val isInitialized: Boolean

    /** Whether the app kit lists this experience among its enabled features. */
    open fun isEnabled(): Boolean =
        app.di12.AppContainer.rentaNex.getEnabledFeatures().any { it.id == id }

    /** The id of the kit setting this experience stands for: its own id. */
    open fun getSettingId(): String = id

    abstract suspend fun isSupported(): Boolean

    /** What to show when the experience is opened. */
    @Throws(com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException::class)
    abstract suspend fun getUI(): Any?

    @Throws(com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException::class)
    abstract suspend fun init(context: Context)

    abstract fun release()

    /**
     * Registers this experience with the app's experience registry and publishes the updated list
     * to the registry's listeners (as ExperiencesRepository does for play features). The kit lists it
     * as not bought unless [enabled] (an experience that nothing sells, such as the kit's own store).
     */
    @JvmOverloads
    fun register(enabled: Boolean = false) {
        val registry = ExperienceHolder.registry
        registry.features.add(this)
        registry.featuresFlow.value = registry.features.toList()
        // The kit lists it too (no experience model yet), so its purchase checks and awaitFeature see it.
        app.di12.AppContainer.rentaNex.run { if (loadFeature(id) == null) registerFeature(app.di12.KitFeature(id, enabled = enabled)) }
    }
}
