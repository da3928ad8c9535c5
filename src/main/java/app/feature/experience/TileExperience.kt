package app.feature.experience

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import app.appkit2.FeatureId
import app.di12.AppContainer
import app.experience.ExperienceProvider
import app.pridavio.BridaNixFragmentInfo
import app.sheet.DismissEvent
import app.tormelor.BridaNixFragment2
import app.transport.dispatch.BridaNixProvider
import branding.BrandTheme
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import experience.Feature2
import kotlinx.coroutines.flow.MutableStateFlow
import theme.AppColors

/**
 * The tile (item tracker) experience: index 5 of the merged [FeatureExperience] (the
 * `FeatureExperience(5)` that RegisterExperiencesCoroutine registers), on its own. Its UI is the
 * tracker sheet bridanix.BridaNixFragment2 (its title is this experience's title), whose view model
 * (bridanix.TileViewModel, ObserveTileStateLambda) reads its events and its cross-sell slot from
 * [BridaNixProvider]'s component; close and the cross-sell calls go there. The merged file's
 * TileHolder exists nowhere: the flag is [enabled].
 */
class TileExperience : ExperienceProvider(), Feature2 {
    override val id: String
        get() = FeatureId.TILE.id

    override val title: Int
        get() = 2132019449

    /** The sheet's logo image (the merged file's TileStyle exists nowhere). */
    override val image: Int
        get() = BrandTheme.drawables.logo

    override val dependencies: List<String>
        get() = emptyList()

    override val subFeatures: List<String>
        get() = emptyList()

    /** The app theme's background gradient, top to bottom. */
    override val backgroundColor: List<Color>
        get() = AppColors.dark().let {
            listOf(Color.valueOf(it.gradientStart.toArgb()), Color.valueOf(it.gradientEnd.toArgb()))
        }

    override val isInitialized: Boolean
        get() = enabled.value

    /** The tracker needs no headset capability. */
    override suspend fun isSupported(): Boolean = true

    /** The tracker sheet, after the purchase check. */
    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Any? {
        AppContainer.client.ensureExperiencePurchased(id)
        return bridanix.BridaNixFragment2()
    }

    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        enabled.value = true
    }

    override fun release() {
        enabled.value = false
    }

    /** Only posts the close event; the sheet dismisses on any event of that bus. */
    override fun close() {
        BridaNixProvider.instance.component().eventSink.value.eventManager.events.publish(DismissEvent.INSTANCE)
    }

    override fun hideBridaNix() {
        BridaNixProvider.instance.component().states.value.visible.value = false
    }

    override fun showBridaNix() {
        BridaNixProvider.instance.component().states.value.visible.value = true
    }

    /**
     * The sheet reads the selected fragment as a [BridaNixFragmentInfo]. The cast throws
     * ClassCastException if the fragment is not a BridaNixFragment2; each call makes a new view id.
     */
    override fun setBridaNix(fragment: Fragment) {
        BridaNixProvider.instance.component().states.value.selectedFragment.value =
            BridaNixFragmentInfo(fragment as BridaNixFragment2, View.generateViewId())
    }

    companion object {
        /** Raised by init, lowered by release. */
        @JvmField
        val enabled = MutableStateFlow(false)
    }
}
