package app.rentenia.mi

import android.content.Context
import android.graphics.Color
import android.os.Build
import app.appkit2.FeatureId
import app.experience.Experience
import app.experience.ExperienceProvider
import app.experience.ExperienceStateProvider
import app.logging.Logger2
import app.metadata.StringHolder
import app.shortcuts.inject.ShortcutsModule
import app.store.preload.StoreManager
import app.theme.StoreStyle
import kotlinx.coroutines.cancel

/**
 * Store experience; init and release switch the initialized flag and the StoreManager singleton
 * state together.
 */
object StoreFeature: ExperienceProvider(), ExperienceStateProvider {
    override fun close() {}

    override fun getId(): String {
        return FeatureId.STORE.id
    }

    override fun getImage(): Int {
        return StoreStyle.icon.drawableRes
    }

    override fun getTitle(): Int {
        return R.string.experience_store
    }

    override fun getDependencies(): List<Experience> {
        return emptyList()
    }

    override fun getSubFeatures(): List<Experience> {
        return emptyList()
    }

    override fun getBackgroundColor(): List<Color> {
        return listOf(
            Color.valueOf(StoreStyle.colors.gradientStart),
            Color.valueOf(StoreStyle.colors.gradientEnd),
        )
    }

    /**
     * Always throws, so callers must not request UI from this provider.
     */
    override suspend fun getUI(): Nothing {
        throw NotImplementedError("Not implemented")
    }

    /**
     * Resetting the flow first lets a later init build a new shortcuts module; teardown runs only
     * while an instance exists.
     */
    override fun release() {
        StoreManager.initializedFlow.value = false
        if (StoreManager.instance != null) {
            StoreManager.job?.cancel()
            StoreManager.job = null
            // Cancelling the dependency scope's context also cancels every coroutine launched in
            // that scope.
            StoreManager.dependencies().scope.value.coroutineContext.cancel()
            StoreManager.instance?.shortcutsModule = null
            StoreManager.instance = null
        }
        initialized = false
    }

    override fun isInitialized(): Boolean {
        return initialized
    }

    override suspend fun isSupported(): Boolean {
        return true
    }

    private var initialized = false

    override suspend fun prepareExperience() {}

    override suspend fun loadExperience() {
        StoreManager.init(autostartPreload = false)
    }

    override suspend fun init(app: Context) {
        // Set before the config check, so it stays true even when init throws.
        initialized = true

        val ownerBrand = checkNotNull(GainCoroutine.controller.module().config.value.appConfig) {
            "Config not set."
        }.licenseKey.lowercase()

        val holder: StringHolder = StringHolder(ownerBrand, 14, false)

        val api = StoreManager.getService()

        // Prevents building a second shortcuts module when init runs again without a release in
        // between.
        if (!StoreManager.initializedFlow.value) {
            val shortcutsModule = ShortcutsModule(app.applicationContext, holder)

            // Example: manufacturer "A", model "B", device "c" give "A(B)-c".
            val deviceType = "${Build.MANUFACTURER}(${Build.MODEL})-${Build.DEVICE}"
            val settingsSource = shortcutsModule.settingsSource
            for ((key, value) in arrayOf("owner_brand" to ownerBrand, "device_type" to deviceType)) {
                settingsSource.values[key] = value
            }

            api.shortcutsModule = shortcutsModule

            StoreManager.initializedFlow.value = true
        } else {
            Logger2.warn("RenteniaAppKitStore is already initialized.")
        }
    }
}
