package app.feature

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * A feature that the app kit lists among its experiences (ExperienceHolder.registry): it is set up
 * once ([initialize]), reports whether it can be used ([isAvailable], [isReady]), gives the screen
 * that opens it ([getFeatureUi]) and, for an audio app, its player's state (playlists, queue,
 * artwork) and a way to stop it; [destroy] releases what it holds.
 */
abstract class BaseFeature {

    abstract val featureId: String

    /** The screen that opens the feature; null when it has none. */
    abstract suspend fun getFeatureUi(): Fragment?

    abstract suspend fun initialize(context: Context)

    abstract suspend fun isAvailable(): Boolean

    /** True once [initialize] has set the feature up. */
    abstract val isReady: Boolean

    abstract fun destroy()

    abstract fun stopPlayer()

    abstract fun getPlaylistItems(): List<*>

    abstract fun getQueue(): List<*>

    abstract fun getImageUrl(): String

    abstract fun getIconUrl(): String
}
