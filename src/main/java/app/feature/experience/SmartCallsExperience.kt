package app.feature.experience

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import app.alrolix.BridaNixKey
import app.appkit2.FeatureId
import app.di12.AppContainer
import app.experience.ExperienceProvider
import app.settings2.HeadsetSettingsFragment
import app.settings6.AppSingletons
import app.tormelor.BridaNixFragment2
import app.transport.dispatch.BridaNixProvider
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import elbetro.RalvaViaColors
import elbetro.RalvaViaDrawables
import experience.Feature2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import ralvavia.events.DismissEvent
import viewmodel.AppDependencies

/**
 * The smart-calls experience: the last index (7) of the merged [FeatureExperience] (the
 * `FeatureExperience(7)` that ExperiencesInitializer registers), on its own. Its holder is
 * [AppSingletons] (flag [AppSingletons.booleanState]; wiring [AppDependencies] kind 0, whose errors
 * log "Smart Calls error!"), which the headset settings sheet ([HeadsetSettingsFragment], through
 * app.settings2.SettingsViewModel) reads; the sheet follows the app-wide cross-sell slot
 * ([BridaNixProvider]).
 */
class SmartCallsExperience : ExperienceProvider(), Feature2 {
    override val id: String
        get() = FeatureId.SMART_CALLS.id

    /** Smart calls needs both voice and touch control. */
    override val dependencies: List<String>
        get() = listOf(FeatureId.VOICE_CONTROL.id, FeatureId.TOUCH_CONTROL.id)

    override val title: Int
        get() = 2132017781

    /** The feature image of the smart-calls style (its default icons). */
    override val image: Int
        get() = RalvaViaDrawables(0, 0, 31).featureIcon

    override val subFeatures: List<String>
        get() = emptyList()

    override val backgroundColor: List<Color>
        get() = RalvaViaColors().let { listOf(Color.valueOf(it.featuresIconStart), Color.valueOf(it.featuresIconEnd)) }

    override val isInitialized: Boolean
        get() = AppSingletons.booleanState.value as Boolean

    override suspend fun isSupported(): Boolean = true

    /** The headset settings sheet, after the purchase check. */
    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Any? {
        AppContainer.appKit.ensureExperiencePurchased(FeatureId.SMART_CALLS.id)
        return HeadsetSettingsFragment()
    }

    /**
     * Creates the holder's wiring once, then raises the initialized flag; a second call keeps the
     * existing wiring.
     */
    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        val holder = synchronized(AppSingletons.controller) {
            AppSingletons.instance ?: AppSingletons.lock.also { AppSingletons.instance = it }
        }
        holder.getRepository()
        AppSingletons.booleanState.value = true
    }

    /**
     * Lowers the flag; with a holder, the wiring's scope is cancelled before the wiring and the
     * holder are dropped. A second release finds the instance null and skips the teardown.
     */
    override fun release() {
        AppSingletons.booleanState.value = false
        val holder = AppSingletons.instance ?: return
        val scope = holder.repository?.lazyScope
        if (scope != null && scope.isInitialized()) {
            (scope.value as? CoroutineScope)?.coroutineContext?.cancel()
        }
        holder.repository = null
        AppSingletons.instance = null
    }

    /** Only publishes the sheet's close event; the teardown is left to release. */
    override fun close() {
        AppSingletons.lock.getRepository().observeEventsUseCase.value.eventManager.events.tryEmit(DismissEvent)
    }

    override fun hideBridaNix() {
        BridaNixProvider.instance.component().states.value.visible.value = false
    }

    override fun showBridaNix() {
        BridaNixProvider.instance.component().states.value.visible.value = true
    }

    /**
     * The cast throws ClassCastException if the fragment is not a BridaNixFragment2. Each call
     * replaces the selected fragment with a key under a new view id.
     */
    override fun setBridaNix(fragment: Fragment) {
        BridaNixProvider.instance.component().states.value.selectedFragment.value =
            BridaNixKey(fragment as BridaNixFragment2, View.generateViewId())
    }
}
