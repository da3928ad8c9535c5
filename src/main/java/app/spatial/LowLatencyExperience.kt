package app.spatial

import android.content.Context
import android.graphics.Color
import androidx.compose.ui.graphics.toArgb
import android.view.View
import androidx.fragment.app.Fragment
import app.alvimex.BridaNixKey
import app.appkit2.FeatureId
import app.device.services.ServiceContainer
import app.di12.AppContainer
import app.experience.ExperienceProvider
import app.flows.ExperienceStore
import app.latency.LatencyController
import app.lowlatency.event.LowLatencyCloseEvent
import app.rentenia.sources.EventManagerRef
import app.tormelor.BridaNixFragment2
import app.transport.dispatch.BridaNixProvider
import app.ui.sheet.ComposeSheetFragment
import app.ui.sheet.theme.SheetTheme
import com.rentenia.earbuds.R
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import experience.Feature2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import theme.AppColors
import app.shortcut.ShortcutProvider

/**
 * The low-latency (gaming) audio experience: kind 3 of the merged app.spatial.ExperienceFeature
 * (the `ModuleExperience(3)` that ExperiencesInitializer registers), on its own. Its holder is
 * [ExperienceStore] (the one that app.media3.FeatureHost kind 14 hands out): init attaches the
 * headset's low-latency capability ([LatencyController]) and the low-latency wiring
 * ([ServiceContainer], whose errors log "Low Latency error!"); the UI is the low-latency sheet
 * ([ComposeSheetFragment]), which reads the wiring through the holder's lock.
 */
class LowLatencyExperience : ExperienceProvider(), Feature2, ShortcutProvider by ShortcutFeature(3) {
    override val id: String
        get() = FeatureId.LOW_LATENCY_AUDIO.id

    override val title: Int
        get() = R.string.low_latency_modes_title

    /** The low-latency sheet's header image. */
    override val image: Int
        get() = SheetTheme.images.headerImage

    /** Low latency declares no dependencies and no sub-features. */
    override val dependencies: List<String>
        get() = emptyList()

    override val subFeatures: List<String>
        get() = emptyList()

    /** The sheet's background gradient, top to bottom. */
    override val backgroundColor: List<Color>
        get() = AppColors.dark().let {
            listOf(Color.valueOf(it.gradientStart.toArgb()), Color.valueOf(it.gradientEnd.toArgb()))
        }

    override val isInitialized: Boolean
        get() = ExperienceStore.purchased.value as Boolean

    /** The same lookup init uses; an entry of another type counts as unsupported. */
    override suspend fun isSupported(): Boolean = capability() != null

    /** The low-latency sheet, once the feature is known and owned. */
    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Any? {
        AppContainer.client.awaitFeature(FeatureId.LOW_LATENCY_AUDIO.id)
        return ComposeSheetFragment()
    }

    /**
     * The capability is replaced on every init; only the wiring is kept if already present. A
     * missing capability throws ExperienceNotHardwareSupportedException before the flag is set.
     */
    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        val controller = ExperienceStore.lock.getSettingsHolder()
        val capability = capability()
            ?: throw ExperienceNotHardwareSupportedException("Low Latency is not supported!", FeatureId.LOW_LATENCY_AUDIO.id)
        controller.cache = capability
        if (controller.settings == null) {
            controller.settings = ServiceContainer()
        }
        ExperienceStore.purchased.value = true
    }

    /**
     * Always clears the flag; with a holder, the wiring's scope is cancelled (its coroutines stop)
     * before the references are dropped.
     */
    override fun release() {
        ExperienceStore.purchased.value = false
        val holder = ExperienceStore.instance ?: return
        val scope = holder.settings?.repositoryProvider
        if (scope != null && scope.isInitialized()) {
            (scope.value as? CoroutineScope)?.coroutineContext?.cancel()
        }
        holder.settings = null
        holder.cache = null
        ExperienceStore.instance = null
    }

    /**
     * Only posts the close event on the wiring's event manager, whose events the sheet dismisses
     * on; the teardown happens in release.
     */
    override fun close() {
        val ref = ExperienceStore.lock.requireRegistry().eventManagerRefProvider.value as EventManagerRef
        ref.eventManager.events.tryEmit(LowLatencyCloseEvent)
    }

    /**
     * The sheet's view model follows the app-wide cross-sell slot ([BridaNixProvider]). The cast
     * throws ClassCastException if the fragment is not a BridaNixFragment2; each call makes a new
     * view id and replaces the previous key.
     */
    override fun setBridaNix(fragment: Fragment) {
        BridaNixProvider.instance.component().states.value.selectedFragment.value =
            BridaNixKey(fragment as BridaNixFragment2, View.generateViewId())
    }

    override fun showBridaNix() {
        BridaNixProvider.instance.component().states.value.visible.value = true
    }

    override fun hideBridaNix() {
        BridaNixProvider.instance.component().states.value.visible.value = false
    }

    private fun capability(): LatencyController? =
        AppContainer.current.current().capabilities[LatencyController::class.java] as? LatencyController
}
