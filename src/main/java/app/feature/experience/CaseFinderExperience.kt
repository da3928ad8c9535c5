package app.feature.experience

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import app.assets.bridaNixImages
import app.bridanix.BridaNixTarget
import app.bridanix.ViewState
import app.component.AppComponentHolder
import app.di12.AppContainer
import app.experience.ExperienceProvider
import app.settings.ui.BridaNixSheetFragment
import app.sheet.DismissEvent
import app.tormelor.BridaNixFragment2
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import experience.Feature2
import kotlinx.coroutines.flow.MutableStateFlow
import theme.AppColors

/**
 * The case-finder experience: index 3 of the merged [FeatureExperience] (the
 * `FeatureExperience(3)` that RegisterExperiencesCoroutine registers), on its own. Its UI is the
 * case-finder sheet [BridaNixSheetFragment] (its title is this experience's title), whose view
 * model (app.settings.ui.SettingsViewModel, LoadSettingsJob) reads its events and its cross-sell
 * target and visibility from [AppComponentHolder]'s component; close and the cross-sell calls go
 * there. The merged file's CaseFinderHolder exists nowhere: the flag is [enabled].
 */
class CaseFinderExperience : ExperienceProvider(), Feature2 {
    override val id: String
        get() = CASE_FINDER_ID

    override val title: Int
        get() = 2132018885

    /** The sheet's header image (the merged file's CaseFinderStyle exists nowhere). */
    override val image: Int
        get() = bridaNixImages.headerImage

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

    /** Case finder needs no hardware capability. */
    override suspend fun isSupported(): Boolean = true

    /** The case-finder sheet, after the purchase check. */
    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Any? {
        AppContainer.client.ensureExperiencePurchased(id)
        return BridaNixSheetFragment()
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
        AppComponentHolder.component().eventManagerLazy.value.eventManager.events.tryEmit(DismissEvent.INSTANCE)
    }

    override fun hideBridaNix() {
        viewState().visible.value = false
    }

    override fun showBridaNix() {
        viewState().visible.value = true
    }

    /**
     * The sheet reads the target as a [BridaNixTarget]. The cast throws ClassCastException if the
     * fragment is not a BridaNixFragment2; each call makes a new view id.
     */
    override fun setBridaNix(fragment: Fragment) {
        viewState().value.value = BridaNixTarget(fragment as BridaNixFragment2, View.generateViewId())
    }

    private fun viewState(): ViewState = AppComponentHolder.component().viewStateLazy.value

    companion object {
        /**
         * The merged file names the id CaseFinderFeature.id, a class written nowhere; this follows
         * the form of its software-feature siblings ("info.sw…", "tile.sw…").
         */
        const val CASE_FINDER_ID = "casefinder.sw.feature.rentenia.com"

        /** Raised by init, lowered by release. */
        @JvmField
        val enabled = MutableStateFlow(false)
    }
}
