package app.experiences.integrator

import android.content.Context
import androidx.fragment.app.Fragment
import app.experience.ExperienceHolder
import app.feature.BaseFeature
import org.robolectric.RuntimeEnvironment

/** A plug-in of the integrator's tests: registered at run time; its set-up only counts its calls. */
internal open class TestPlugin(override val featureId: String) : BaseFeature() {
    @Volatile var initialized = 0
    override suspend fun getFeatureUi(): Fragment? = null
    override suspend fun initialize(context: Context) { initialized++ }
    override suspend fun isAvailable() = true
    override val isReady get() = initialized > 0
    override fun destroy() {}
    override fun stopPlayer() {}
    override fun getPlaylistItems() = emptyList<Any>()
    override fun getQueue() = emptyList<Any>()
    override fun getImageUrl() = ""
    override fun getIconUrl() = ""
}

/** Registers [plugin] and stores its purchase on the phone ("experiences" / "purchased_ids"), as a bought plug-in is. */
internal fun <T : BaseFeature> bought(plugin: T): T = plugin.also {
    ExperienceHolder.registry.features.add(it)
    RuntimeEnvironment.getApplication().getSharedPreferences("experiences", Context.MODE_PRIVATE)
        .edit().putStringSet("purchased_ids", setOf(it.featureId)).commit()
}
