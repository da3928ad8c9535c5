package app.feature.experience

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import app.bridanix.BridaNixFlows
import app.crosssell4.BridaNixFragmentKey
import app.di12.AppContainer
import app.dialog2.DismissResult
import app.eventholder.EventSource
import app.experience.ExperienceProvider
import app.purchase2.PurchaseStateHolder
import app.tormelor.BridaNixFragment2
import app.ui.dialog.BridaNixBottomSheet
import com.rentenia.earbuds.R
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import experience.Feature2
import theme.AppColors

/**
 * The info-support experience: index 2 of the merged [FeatureExperience] (the
 * `FeatureExperience(2)` that ExperiencesInitializer registers), on its own. Its holder is
 * [PurchaseStateHolder] (flag [PurchaseStateHolder.flag]); its component, built by
 * `PurchaseStateHolder.queue.store()`, holds the event source and the cross-sell flows that the
 * info-support sheet's view model (app.ui.dialog.DialogViewModel, InitJob) reads. The UI is that
 * sheet, [BridaNixBottomSheet], whose title is this experience's title.
 */
class InfoSupportExperience : ExperienceProvider(), Feature2 {
    override val id: String
        get() = INFO_SUPPORT_ID

    override val title: Int
        get() = 2132018022

    /** The info header image of the resources (the merged file's InfoSupportStyle exists nowhere). */
    override val image: Int
        get() = R.drawable.ic_info_header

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
        get() = PurchaseStateHolder.flag.value as Boolean

    /** Info support needs no hardware. */
    override suspend fun isSupported(): Boolean = true

    /** The info-support sheet, after the purchase check. */
    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Any? {
        AppContainer.client.ensureExperiencePurchased(id)
        return BridaNixBottomSheet()
    }

    /**
     * Creates the holder and its component once (a second call keeps them), then raises the
     * flag.
     */
    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        PurchaseStateHolder.queue.store()
        PurchaseStateHolder.flag.value = true
    }

    /** Lowers the flag, then drops the component and the holder (once). */
    override fun release() {
        PurchaseStateHolder.flag.value = false
        val holder = PurchaseStateHolder.instance ?: return
        holder.component = null
        holder.service = null
        PurchaseStateHolder.instance = null
    }

    /**
     * Only publishes the sheet's close result on the component's event source; the sheet
     * dismisses on DismissResult. The teardown is left to release.
     */
    override fun close() {
        (PurchaseStateHolder.queue.store().events.value as EventSource).eventManager.events.publish(DismissResult)
    }

    override fun hideBridaNix() {
        flows().visible.value = false
    }

    override fun showBridaNix() {
        flows().visible.value = true
    }

    /**
     * The cast throws ClassCastException if the fragment is not a BridaNixFragment2. Each call
     * replaces the selection with a key under a new view id.
     */
    override fun setBridaNix(fragment: Fragment) {
        flows().selection.value = BridaNixFragmentKey(fragment as BridaNixFragment2, View.generateViewId())
    }

    private fun flows(): BridaNixFlows = PurchaseStateHolder.queue.store().state.value as BridaNixFlows

    companion object {
        /** The id the merged file gives index 2 (no FeatureId entry holds it). */
        const val INFO_SUPPORT_ID = "info.sw.feature.rentenia.com"
    }
}
