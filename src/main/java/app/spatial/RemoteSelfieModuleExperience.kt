package app.spatial

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import app.bridanix.secondary.BridaNixKeyState
import app.di12.AppContainer
import app.experience.ExperienceProvider
import app.experience3.ExperienceRepository
import app.experience3.TakePhotoDefaults
import app.panel.control.ShortcutsFragment
import app.theme.remoteselfie.RemoteSelfieTheme
import app.tormelor.BridaNixFragment2
import app.transport.dispatch.BridaNixProvider
import com.rentenia.earbuds.R
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import control.CommandController
import experience.Feature2
import app.shortcut.ShortcutProvider

/**
 * The remote-selfie experience (take a photo with a headset gesture): kind 2 of the merged
 * app.spatial.ExperienceFeature (the `ModuleExperience(2)` that ExperiencesInitializer registers),
 * on its own. Its holder is [ExperienceRepository]: init is the first commit's
 * `FeatureHost(4).enableRemoteSelfie` ([ExperienceRepository.guard]), which attaches the headset's
 * [CommandController] and the remote-selfie session; the UI is the remote-selfie panel
 * ([ShortcutsFragment], whose PanelViewModel shares that session's events).
 */
class RemoteSelfieModuleExperience : ExperienceProvider(), Feature2, ShortcutProvider by ShortcutFeature(2) {
    override val id: String
        get() = TakePhotoDefaults.takePhotoCommand.id

    override val title: Int
        get() = R.string.vc_cmd_take_photo

    override val image: Int
        get() = RemoteSelfieTheme.drawables.featureIcon

    /** Remote selfie needs touch and voice control, as the merged file's kind 2 declares. */
    override val dependencies: List<String>
        get() = listOf(app.appkit2.FeatureId.TOUCH_CONTROL.id, app.appkit2.FeatureId.VOICE_CONTROL.id)

    override val subFeatures: List<String>
        get() = emptyList()

    /** The feature icon's gradient, start then end (Compose colours packed as longs). */
    override val backgroundColor: List<Color>
        get() = listOf(
            Color.valueOf(ComposeColor(RemoteSelfieTheme.colors.featuresIconStart.toULong()).toArgb()),
            Color.valueOf(ComposeColor(RemoteSelfieTheme.colors.featuresIconEnd.toULong()).toArgb()),
        )

    override val isInitialized: Boolean
        get() = ExperienceRepository.purchasedFlow.value as Boolean

    /** A device without a command controller reports no photo support instead of throwing. */
    override suspend fun isSupported(): Boolean = ExperienceRepository.guard.isTakePhotoSupported()

    /** The remote-selfie panel, once the feature is known and owned. */
    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Any? {
        AppContainer.client.awaitFeature(TakePhotoDefaults.takePhotoCommand.id)
        return ShortcutsFragment()
    }

    /** Controller and session are attached, then the flag goes up; see FeatureHost.enableRemoteSelfie. */
    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        ExperienceRepository.guard.enableRemoteSelfie()
    }

    /** Lowers the flag, then drops the session, the controller and the holder (once). */
    override fun release() {
        ExperienceRepository.purchasedFlow.value = false
        val holder = ExperienceRepository.instance ?: return
        holder.cache = null
        holder.store = null
        ExperienceRepository.instance = null
    }

    /**
     * Nothing to post: the session's event manager carries the headset's command lists (the panel's
     * FilterPhotoContinuation reads every event as a list of pairs), and the panel closes itself.
     * The teardown is left to release.
     */
    override fun close() {
    }

    /**
     * The panel follows the app-wide cross-sell slot ([BridaNixProvider]). The cast throws
     * ClassCastException if the fragment is not a BridaNixFragment2; each call makes a new view id.
     */
    override fun setBridaNix(fragment: Fragment) {
        BridaNixProvider.instance.component().states.value.selectedFragment.value =
            BridaNixKeyState(fragment as BridaNixFragment2, View.generateViewId())
    }

    override fun showBridaNix() {
        BridaNixProvider.instance.component().states.value.visible.value = true
    }

    override fun hideBridaNix() {
        BridaNixProvider.instance.component().states.value.visible.value = false
    }
}
