package bravonix

import android.content.Context
import app.audio.shortcuts.BroadcastFragment
import app.bravonix.shortcuts.BravonixShortcutsManager
import app.device5.BravonixManager
import app.di12.AppContainer
import app.di9.ServiceLocator
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Bravonix (LE-audio broadcast) feature's process-wide holder: the device's broadcast manager
 * once initBravonix has found it, and the feature's service locator. Both stay null until then.
 */
class PlaybackPreferences {
    var manager: BravonixManager? = null
    var locator: ServiceLocator? = null

    /** The feature's service locator; throws until it has been created. */
    fun services(): ServiceLocator = locator ?: throw IllegalStateException(NOT_INITIALIZED)

    /** The device's broadcast manager; throws until the device has reported it. */
    fun broadcaster(): BravonixManager = manager ?: throw IllegalStateException(NOT_INITIALIZED)

    fun bravonixController(): BravonixManager = broadcaster()

    /** The shortcuts manager, which the service locator keeps under its cache source. */
    val shortcutsManager: BravonixShortcutsManager
        get() = services().cacheSource.value as BravonixShortcutsManager

    companion object {
        private const val NOT_INITIALIZED = "Not initialized! Call initialize() first"

        @Volatile
        private var current: PlaybackPreferences? = null

        /** The one holder of the process, created on first read. */
        @JvmStatic
        var instance: PlaybackPreferences
            get() = current ?: synchronized(this) { current ?: PlaybackPreferences().also { current = it } }
            set(value) {
                current = value
            }

        /** Becomes true once the feature has been initialised. */
        @JvmField
        val flow = MutableStateFlow(false)

        @JvmStatic
        val container: PlaybackPreferences
            get() = instance

        @JvmStatic
        fun state(): PlaybackPreferences = instance

        @JvmStatic
        fun getImplementation(): BravonixManager = instance.broadcaster()

        /** The holder if one has been created, else null; BravonixFeature.release() clears it. */
        @JvmStatic
        var created: PlaybackPreferences?
            get() = current
            set(value) {
                current = value
            }

        /** The feature's UI, once the kit has the Bravonix firmware feature. */
        @JvmStatic
        @Throws(ExperienceNotPurchasedException::class)
        suspend fun checkBravonixFirmware(): Any {
            AppContainer.rentaNex.awaitFeature("bravonix.fw.feature.rentenia.com")
            return BroadcastFragment()
        }

        /** Initialises the holder, then refreshes the feature's shortcuts. */
        @JvmStatic
        @Throws(ExperienceNotHardwareSupportedException::class)
        suspend fun ensureBravonixSupported(context: Context) {
            initBravonix(context)
            instance.shortcutsManager.refreshShortcuts()
        }

        /**
         * Keeps the device's broadcast manager and creates the service locator once (with the
         * first caller's context); throws while the device reports no BravonixManager.
         */
        @JvmStatic
        @Throws(ExperienceNotHardwareSupportedException::class)
        suspend fun initBravonix(context: Context) {
            val preferences = instance
            val capability = AppContainer.rentaNex.getDevice().capabilities[BravonixManager::class.java]
            if (capability is BravonixManager) {
                preferences.manager = capability
            } else {
                throw ExperienceNotHardwareSupportedException("Bravonix is not supported!")
            }
            if (preferences.locator == null) {
                preferences.locator = ServiceLocator(context)
            }
            flow.value = true
        }
    }
}
