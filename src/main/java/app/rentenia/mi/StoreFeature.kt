package app.rentenia.mi

import android.content.Context
import android.graphics.Color
import android.os.Build
import app.appkit2.FeatureId
import app.di12.ExperienceKit
import app.experience.ExperienceProvider as Experience
import app.experience.ExperienceProvider
import app.experience.ExperienceLifecycle as ExperienceStateProvider
import app.logging.Logger2
import app.metadata.StringHolder
import app.shortcuts.inject.ShortcutsModule
import app.store.preload.StoreManager
import app.theme.StoreStyle
import com.rentenia.earbuds.R
import kotlinx.coroutines.cancel

/**
 * Singleton provider for the store experience. It exposes fixed metadata (id, icon, title, a
 * two-color gradient, no dependencies or sub-features) and a lifecycle. `init` builds a
 * `ShortcutsModule` only while `StoreManager.initializedFlow` is false, seeds its settings and
 * attaches it to the service. `loadExperience` then starts `StoreManager` without autostarting
 * preload, and `release` resets both flags and tears `StoreManager` down.
 */
object StoreFeature: ExperienceProvider(), ExperienceStateProvider {
    override fun close() {}

    override val id: String get() {
        return FeatureId.STORE.id
    }

    override val image: Int get() {
        return StoreStyle.icon.drawableRes
    }

    override val title: Int get() {
        return R.string.experience_store
    }

    override val dependencies: List<Experience> get() {
        return emptyList()
    }

    override val subFeatures: List<Experience> get() {
        return emptyList()
    }

    override val backgroundColor: List<Color> get() {
        return listOf(
            Color.valueOf(StoreStyle.colors.gradientStart),
            Color.valueOf(StoreStyle.colors.gradientEnd),
        )
    }

    override suspend fun getUI(): Nothing {
        throw NotImplementedError("Not implemented")
    }

    override fun release() {
        // The flow is cleared before the guarded teardown, so the next `init` builds a fresh
        // module even if teardown is skipped.
        StoreManager.initializedFlow.value = false
        // Teardown runs only with a module attached: it cancels the job and scope context,
        // detaches the module and drops the instance.
        if (StoreManager.instance.shortcutsModule != null) {
            StoreManager.job?.cancel()
            StoreManager.job = null
            StoreManager.dependencies().scope.value.coroutineContext.cancel()
            StoreManager.instance?.shortcutsModule = null
            StoreManager.dropInstance()
        }
        initialized = false
    }

    override val isInitialized: Boolean get() {
        return initialized
    }

    override suspend fun isSupported(): Boolean {
        return true
    }

    /**
     * Tracks this object separately from `initializedFlow`; `init` sets it even when the store was
     * already initialized.
     */
    private var initialized = false

    override suspend fun prepareExperience() {}

    override suspend fun loadExperience() {
        StoreManager.init(autostartPreload = false)
    }

    override suspend fun init(app: Context) {
        // The lowercased license key becomes the owner brand; a null config throws
        // `IllegalStateException`.
        val ownerBrand = checkNotNull(ExperienceKit.controller.getConfigSettings().configHolder.config) {
            "Config not set."
        }.licenseKey.lowercase()

        val holder: StringHolder = StringHolder(ownerBrand, 14, false)

        val api = StoreManager.getService()

        if (!StoreManager.initializedFlow.value) {
            val shortcutsModule = ShortcutsModule(app.applicationContext, holder)

            // For example, manufacturer "Maker", model "X1" and device "x1dev" give
            // "Maker(X1)-x1dev".
            val deviceType = "${Build.MANUFACTURER}(${Build.MODEL})-${Build.DEVICE}"
            val settingsSource = shortcutsModule.settingsSource
            for ((key, value) in arrayOf("owner_brand" to ownerBrand, "device_type" to deviceType)) {
                settingsSource.values[key] = value
            }

            api.shortcutsModule = shortcutsModule

            StoreManager.initializedFlow.value = true
        } else {
            // The existing module is kept and no settings are rewritten.
            Logger2.warn("RenteniaAppKitStore is already initialized.")
        }
        initialized = true
    }
}
