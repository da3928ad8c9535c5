package app.feature.experience

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import app.bridanix.BridaNixFlows
import app.crosssell5.BridaNixKey
import app.crusher2.CrusherHolder
import app.crusher4.BottomSheetFragment
import app.di12.AppContainer
import app.experience.ExperienceProvider
import app.tormelor.BridaNixFragment2
import com.rentenia.earbuds.R
import com.rentenia.feature.crusher.domain.CrusherCapability
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import crusherdefaults.CrusherDefaults
import experience.Feature2
import theme.AppColors

/**
 * The bass-crusher experience: index 4 of the merged [FeatureExperience] (the
 * `FeatureExperience(4)` that RegisterExperiencesCoroutine registers), on its own. Init and
 * release are [CrusherExperience]'s (holder [CrusherHolder], flag [CrusherHolder.enabled]); the UI
 * is the crusher sheet ([BottomSheetFragment], app/crusher4), whose view model reads the
 * component's cross-sell flows through CrusherHolder.lock.requireSettings().
 */
class CrusherModuleExperience : ExperienceProvider(), Feature2 {
    override val id: String
        get() = CrusherDefaults.descriptor.id

    /** The crusher sheet's title. */
    override val title: Int
        get() = R.string.crusher_sheet_title

    /** The framework's media icon stands in (the merged file's CrusherStyle exists nowhere). */
    override val image: Int
        get() = android.R.drawable.ic_lock_silent_mode_off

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
        get() = CrusherExperience.isInitialized

    /** An entry of another type counts as missing. */
    override suspend fun isSupported(): Boolean =
        (AppContainer.client.currentDevice().capabilities[CrusherCapability::class.java] as? CrusherCapability) != null

    /** The crusher sheet, once the feature is known and owned (FeatureHost kind 3's check). */
    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Any? {
        AppContainer.client.awaitFeature(id)
        return BottomSheetFragment()
    }

    /** A missing capability is stored as null rather than thrown, so init completes on any device. */
    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        CrusherExperience.init()
    }

    override fun release() {
        CrusherExperience.release()
    }

    /**
     * Nothing to post: the crusher component carries no event bus (its data source's flow holds
     * the crusher state, which the sheet reads), and the sheet closes itself. The teardown is left
     * to release.
     */
    override fun close() {
    }

    override fun hideBridaNix() {
        flows().visible.value = false
    }

    override fun showBridaNix() {
        flows().visible.value = true
    }

    /**
     * The sheet reads the key as a crosssell5 BridaNixKey. The cast throws ClassCastException if
     * the fragment is not a BridaNixFragment2; each call makes a new view id.
     */
    override fun setBridaNix(fragment: Fragment) {
        flows().key.value = BridaNixKey(fragment as BridaNixFragment2, View.generateViewId())
    }

    private fun flows(): BridaNixFlows = CrusherHolder.lock.requireSettings().bridaNixLazy.value as BridaNixFlows
}
