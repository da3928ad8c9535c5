package features

import android.content.Context

/**
 * An audio app the app kit lists among its experiences (ExperienceHolder.registry): it is set up
 * once ([initialize]), reports whether it is on ([isEnabled]), its picture, title and the device
 * features it uses, and whether its plug-in is installed; [release] gives up what it holds.
 */
abstract class Feature {

    abstract fun getFeatureId(): String

    abstract fun getImage(): String

    abstract fun getTitle(): String

    /** The ids the app lists in its manifest (its wake words). */
    abstract fun getFeatureList(): List<String>

    abstract suspend fun initialize(context: Context)

    abstract fun isEnabled(): Boolean

    abstract fun release()

    abstract suspend fun isPluginInstalled(): Boolean
}
