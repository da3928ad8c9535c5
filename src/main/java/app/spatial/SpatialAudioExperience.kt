package app.spatial

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import app.di12.AppContainer
import app.dialog.BridaNixSheet
import app.experience.ExperienceProvider
import app.spatial.theme.SpatialAudioTheme
import app.spatialmode.ListeningEvent
import app.spatialstate.BridaNixItem
import app.tormelor.BridaNixFragment2
import com.rentenia.appkitapi.spatial.AppKitSpatialAudioCapability
import com.rentenia.earbuds.R
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import experience.Feature2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import viewmodel.AppDependencies
import app.shortcut.ShortcutProvider

/**
 * The spatial-audio experience: kind 0 of the merged app.spatial.ExperienceFeature (the
 * `ModuleExperience(0)` that ExperiencesInitializer registers), on its own. Its host is
 * [SpatialAudioHolder]: init attaches the headset's spatial-audio capability and the spatial-audio
 * wiring ([AppDependencies] kind 1, whose errors log "Spatial Audio error!"); the UI is the
 * spatial-audio sheet ([BridaNixSheet]), which reads the capability through
 * [SpatialAudioHolder.lock].
 */
class SpatialAudioExperience : ExperienceProvider(), Feature2, ShortcutProvider by ShortcutFeature(0) {
    override val id: String
        get() = SPATIAL_AUDIO_ID

    override val title: Int
        get() = R.string.spatial_audio_title

    override val image: Int
        get() = SpatialAudioTheme.icons.featureIcon

    /** Spatial audio declares no dependencies and no sub-features. */
    override val dependencies: List<String>
        get() = emptyList()

    override val subFeatures: List<String>
        get() = emptyList()

    override val backgroundColor: List<Color>
        get() = listOf(
            Color.valueOf(SpatialAudioTheme.colors.featuresIconStart),
            Color.valueOf(SpatialAudioTheme.colors.featuresIconEnd),
        )

    override val isInitialized: Boolean
        get() = SpatialAudioHolder.spatialEnabled.value as Boolean

    /** Spatial audio support is only verified when the experience is initialized. */
    override suspend fun isSupported(): Boolean = true

    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Any? {
        AppContainer.appKit.ensureExperiencePurchased(SPATIAL_AUDIO_ID)
        return BridaNixSheet()
    }

    /**
     * The capability check runs before any state is touched, so a missing capability throws
     * ExperienceNotHardwareSupportedException and leaves the host unchanged. The wiring and the
     * capability are only filled when null, so calling init again keeps those already attached.
     * The flag is set last.
     */
    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        val host = host()
        val capability = AppContainer.current.current().capabilities[AppKitSpatialAudioCapability::class.java]
            as? AppKitSpatialAudioCapability
            ?: throw ExperienceNotHardwareSupportedException("Spatial Audio is not supported!")
        if (host.repository == null) {
            host.repository = AppDependencies(1)
        }
        if (host.capability == null) {
            host.capability = capability
        }
        SpatialAudioHolder.spatialEnabled.value = true
    }

    /**
     * Clears the flag only when a host exists; cancelling the wiring's scope stops its coroutines
     * before the references are dropped.
     */
    override fun release() {
        val host = SpatialAudioHolder.instance ?: return
        SpatialAudioHolder.spatialEnabled.value = false
        val scope = host.repository?.lazyScope
        if (scope != null && scope.isInitialized()) {
            (scope.value as? CoroutineScope)?.coroutineContext?.cancel()
        }
        host.repository = null
        host.capability = null
        SpatialAudioHolder.instance = null
    }

    /** Only posts the close event on the sheet's bus; the teardown happens in release. */
    override fun close() {
        SpatialAudioHolder.lock.get().eventBusHolder.eventManager.events.post(ListeningEvent)
    }

    /**
     * The cast throws ClassCastException if the fragment is not a BridaNixFragment2. Each call
     * makes a new view id and replaces the previous item.
     */
    override fun setBridaNix(fragment: Fragment) {
        SpatialAudioHolder.lock.controller.uiState.value.bridaNix.value =
            BridaNixItem(fragment as BridaNixFragment2, View.generateViewId())
    }

    override fun showBridaNix() {
        SpatialAudioHolder.lock.controller.uiState.value.showBridaNix.value = true
    }

    override fun hideBridaNix() {
        SpatialAudioHolder.lock.controller.uiState.value.showBridaNix.value = false
    }

    private companion object {
        const val SPATIAL_AUDIO_ID = "spatial.fw.feature.rentenia.com"

        /** The process-wide host, created on first use under [SpatialAudioHolder.lock]. */
        fun host(): SpatialAudioHolder {
            SpatialAudioHolder.instance?.let { return it }
            synchronized(SpatialAudioHolder.lock) {
                return SpatialAudioHolder.instance ?: SpatialAudioHolder().also { SpatialAudioHolder.instance = it }
            }
        }
    }
}
