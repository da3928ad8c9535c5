package app.experiences.integrator

import android.content.Context
import androidx.fragment.app.Fragment
import app.experience.ExperienceHolder
import app.feature.BaseFeature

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

/** Registers [plugin] at run time in place of the audio app of its id, which the test buys on the store account (core.dashboardBought). */
internal fun <T : BaseFeature> registered(plugin: T): T = plugin.also { ExperienceHolder.registry.features.add(it) }

/** The ids of two paid audio apps that the exp-configuration stand-in lists for the stand-in headset. */
internal const val CHAT = "chatai.sw.feature.rentenia.com"
internal const val WRITER = "voicewriter.sw.feature.rentenia.com"
