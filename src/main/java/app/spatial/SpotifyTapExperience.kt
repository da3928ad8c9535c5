package app.spatial

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import app.appkit2.FeatureId
import app.di12.AppContainer
import app.experience.ExperienceProvider
import app.sheet.DismissEvent
import app.spotify.SpotifyHolder
import app.tormelor.BridaNixFragment2
import app.touchcontrols.ui.VoiceControlBottomSheet
import com.rentenia.earbuds.R
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import control.CommandController
import control.ControlAction
import crosssell.BridaNixKey
import experience.Feature2
import kotlinx.coroutines.flow.MutableStateFlow
import obletix.ObleTixDefaults
import app.shortcut.ShortcutProvider

/**
 * The Spotify-tap experience (start Spotify with a headset gesture): kind 1 of the merged
 * app.spatial.ExperienceFeature (the `ModuleExperience(1)` that RegisterExperiencesCoroutine
 * registers; its shortcut role is ShortcutFeature variant 1, "Shortcut | ObleTix",
 * "spotify.toggle"), on its own. The feature is FeatureId.SPOTIFY_TAP (the one the sheet's unlock
 * asks for); its UI is the quick-launch sheet [VoiceControlBottomSheet] (ObleTix colours, default
 * command INVOKE_SPOTIFY), whose view model reads its events and cross-sell slot from
 * [SpotifyHolder]'s session state. Its flag is [enabled].
 */
class SpotifyTapExperience : ExperienceProvider(), Feature2, ShortcutProvider by ShortcutFeature(1) {
    override val id: String
        get() = FeatureId.SPOTIFY_TAP.id

    override val title: Int
        get() = R.string.vc_cmd_spotify

    override val image: Int
        get() = ObleTixDefaults.drawables.featureIcon

    /** Spotify tap needs touch and voice control, as the merged file's kind 1 declares. */
    override val dependencies: List<String>
        get() = listOf(FeatureId.TOUCH_CONTROL.id, FeatureId.VOICE_CONTROL.id)

    override val subFeatures: List<String>
        get() = emptyList()

    /** The feature icon's gradient, start then end (Compose colours packed as longs). */
    override val backgroundColor: List<Color>
        get() = listOf(
            Color.valueOf(ComposeColor(ObleTixDefaults.colors.featuresIconStart.toULong()).toArgb()),
            Color.valueOf(ComposeColor(ObleTixDefaults.colors.featuresIconEnd.toULong()).toArgb()),
        )

    override val isInitialized: Boolean
        get() = enabled.value

    /**
     * A device without a command controller reports no Spotify tap; otherwise the controller
     * answers whether its Spotify command is available (as for fast mute and remote selfie).
     */
    override suspend fun isSupported(): Boolean {
        val controller = commandController() ?: return false
        return controller.performAction(ControlAction.SPOTIFY) as Boolean
    }

    /** The quick-launch sheet, once the feature is known and owned. */
    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Any? {
        AppContainer.client.awaitFeature(id)
        return VoiceControlBottomSheet()
    }

    /** Fails without the headset's command controller; the flag goes up last. */
    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        commandController() ?: throw ExperienceNotHardwareSupportedException("Spotify Tap is not supported!", id)
        enabled.value = true
    }

    override fun release() {
        enabled.value = false
    }

    /** Only posts the close event on the sheet's session event manager. */
    override fun close() {
        SpotifyHolder.instance.getSessionState().eventManagerState.value.eventManager.events.publish(DismissEvent.INSTANCE)
    }

    /**
     * The sheet reads the selected fragment as a crosssell BridaNixKey. The cast throws
     * ClassCastException if the fragment is not a BridaNixFragment2; each call makes a new view id.
     */
    override fun setBridaNix(fragment: Fragment) {
        SpotifyHolder.instance.getSessionState().bridaNixState.value.selectedFragment.value =
            BridaNixKey(fragment as BridaNixFragment2, View.generateViewId())
    }

    override fun showBridaNix() {
        SpotifyHolder.instance.getSessionState().bridaNixState.value.visible.value = true
    }

    override fun hideBridaNix() {
        SpotifyHolder.instance.getSessionState().bridaNixState.value.visible.value = false
    }

    private fun commandController(): CommandController? =
        AppContainer.client.currentDevice().capabilities[CommandController::class.java] as? CommandController

    companion object {
        /** Raised by init, lowered by release. */
        @JvmField
        val enabled = MutableStateFlow(false)
    }
}
