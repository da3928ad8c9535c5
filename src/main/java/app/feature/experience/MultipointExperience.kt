package app.feature.experience

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import app.appkit2.FeatureId
import app.crosssell2.BridaNixFragmentArgs
import app.crosssell3.PaywallSheetFragment
import app.di12.AppContainer
import app.experience.ExperienceProvider
import app.sheet.DismissEvent
import app.state4.StateCallback
import app.tormelor.BridaNixFragment2
import app.transport.dispatch.BridaNixProvider
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import experience.Feature2
import sharedstate.SharedState
import theme.AppColors

/**
 * The multipoint experience (the headset connected to two phones at once): index 1 of the merged
 * [FeatureExperience] (the `FeatureExperience(1)` that ExperiencesInitializer registers), on its
 * own. Its holder is [SharedState]: [SharedState.enabled] is the flag and [SharedState.config] the
 * headset's multipoint capability ([StateCallback], bound by interface like every capability);
 * init also puts the capability where the multipoint screens read it
 * (`SharedState.channel.getState().callback`, app.state2.StateAccessor). The UI is the multipoint
 * sheet ([PaywallSheetFragment]).
 */
class MultipointExperience : ExperienceProvider(), Feature2 {
    override val id: String
        get() = FeatureId.MULTI_POINT.id

    override val title: Int
        get() = 2132017772

    /**
     * No multipoint tile image exists in the resources (the merged file's MultipointStyle exists
     * nowhere): the framework's Bluetooth icon stands in.
     */
    override val image: Int
        get() = android.R.drawable.stat_sys_data_bluetooth

    override val dependencies: List<String>
        get() = emptyList()

    override val subFeatures: List<String>
        get() = emptyList()

    /** The app theme's background gradient, top to bottom. */
    override val backgroundColor: List<Color>
        get() = AppColors.dark().let {
            listOf(Color.valueOf(it.gradientStart.toArgb()), Color.valueOf(it.gradientEnd.toArgb()))
        }

    /** The same flag that init sets and release clears. */
    override val isInitialized: Boolean
        get() = SharedState.enabled.value as Boolean

    /** An entry of another type counts as missing. */
    override suspend fun isSupported(): Boolean = capability() != null

    /** The multipoint sheet, once the feature is known and owned. */
    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Any? {
        AppContainer.client.awaitFeature(id)
        return PaywallSheetFragment()
    }

    /**
     * Multipoint fails without its hardware capability (the exception carries the multipoint
     * id). The capability is reread on every call; the flag goes up last.
     */
    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        val holder = SharedState.instance ?: synchronized(SharedState::class.java) {
            SharedState.instance ?: SharedState().also { SharedState.instance = it }
        }
        val capability = capability()
            ?: throw ExperienceNotHardwareSupportedException("Multipoint is not supported!", id)
        holder.config = capability
        SharedState.channel.getState().callback = capability
        SharedState.enabled.value = true
    }

    /** Lowers the flag, then drops the capability and the holder (once). */
    override fun release() {
        SharedState.enabled.value = false
        val holder = SharedState.instance ?: return
        holder.config = null
        holder.store = null
        SharedState.channel.getState().callback = null
        SharedState.instance = null
    }

    /**
     * Only posts the close event on the bus that the multipoint screens' view models share
     * (crosssell3 / crosssell6 ScreenViewModel); the teardown is left to release.
     */
    override fun close() {
        SharedState.channel.getInstance().eventManagerLazy.value.eventManager.events.tryEmit(DismissEvent.INSTANCE)
    }

    /**
     * The sheet follows the app-wide cross-sell slot ([BridaNixProvider], SubscriptionStateLoader),
     * whose selected fragment it reads as a [BridaNixFragmentArgs]. The cast throws
     * ClassCastException if the fragment is not a BridaNixFragment2; each call makes a new view id.
     */
    override fun setBridaNix(fragment: Fragment) {
        BridaNixProvider.instance.component().states.value.selectedFragment.value =
            BridaNixFragmentArgs(fragment as BridaNixFragment2, View.generateViewId())
    }

    override fun showBridaNix() {
        BridaNixProvider.instance.component().states.value.visible.value = true
    }

    override fun hideBridaNix() {
        BridaNixProvider.instance.component().states.value.visible.value = false
    }

    private fun capability(): StateCallback? =
        AppContainer.client.currentDevice().capabilities[StateCallback::class.java] as? StateCallback
}
