package app.spatial

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import app.appkit2.FeatureId
import app.crosssell5.BridaNixKey
import app.crosssell6.MuteFragment
import app.di12.AppContainer
import app.experience.ExperienceProvider
import app.sheet.DismissEvent
import app.tormelor.BridaNixFragment2
import app.transport.dispatch.BridaNixProvider
import com.rentenia.earbuds.R
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import control.CommandController
import control.ControlAction
import experience.Feature2
import experience2.ExperienceDefaults
import experience2.ExperienceSession
import quaroren.theme.QuaroRenTheme
import sharedstate.SharedState
import upgrade.UpgradeStateMachine
import app.shortcut.ShortcutProvider

/**
 * The fast-mute experience (mute the microphone in a call with a headset gesture): kind 4 of the
 * merged app.spatial.ExperienceFeature (the `ModuleExperience(4)` that ExperiencesInitializer
 * registers; its shortcut role is ShortcutFeature variant 4, "quaroren.toggle"), on its own. Its
 * holder is [ExperienceSession]: init is the first commit's `enableQuaroRen` (the
 * app/synozo/QuariDexManager grab-bag, resumed by experience2.HardwareContinuation with the
 * session and the device), which attaches the headset's [CommandController] and the fast-mute
 * session; the UI is the fast-mute sheet ([MuteFragment]).
 */
class FastMuteExperience : ExperienceProvider(), Feature2, ShortcutProvider by ShortcutFeature(4) {
    override val id: String
        get() = ExperienceDefaults.defaultMuteMode.id

    override val title: Int
        get() = R.string.fast_mute_title

    override val image: Int
        get() = QuaroRenTheme.DefaultDrawables.featureIcon

    /** Fast mute needs touch and voice control, as the merged file's kind 4 declares. */
    override val dependencies: List<String>
        get() = listOf(FeatureId.TOUCH_CONTROL.id, FeatureId.VOICE_CONTROL.id)

    override val subFeatures: List<String>
        get() = emptyList()

    /** The feature icon's gradient, start then end (Compose colours packed as longs). */
    override val backgroundColor: List<Color>
        get() = listOf(
            Color.valueOf(ComposeColor(QuaroRenTheme.DefaultColors.featuresIconStart.toULong()).toArgb()),
            Color.valueOf(ComposeColor(QuaroRenTheme.DefaultColors.featuresIconEnd.toULong()).toArgb()),
        )

    override val isInitialized: Boolean
        get() = ExperienceSession.purchasedState.value as Boolean

    /**
     * A device without a command controller reports no fast mute; otherwise the controller answers
     * whether its fast-mute command is available (a null or non-Boolean answer throws).
     */
    override suspend fun isSupported(): Boolean {
        val controller = commandController() ?: return false
        return controller.performAction(ControlAction.FAST_MUTE) as Boolean
    }

    /** The fast-mute sheet, once the feature is known and owned. */
    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Any? {
        AppContainer.client.awaitFeature(id)
        return MuteFragment()
    }

    /**
     * The session exists before the checks, so it exists even when one of them throws. The device
     * and session are attached only after both checks pass (an existing session is kept), and the
     * flag goes up last.
     */
    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        val session = ExperienceSession.instance ?: synchronized(ExperienceSession::class.java) {
            ExperienceSession.instance ?: ExperienceSession().also { ExperienceSession.instance = it }
        }
        val controller = commandController()
            ?: throw ExperienceNotHardwareSupportedException("Fast Mute is not supported!", id)
        if (!isSupported()) {
            throw ExperienceNotHardwareSupportedException("Fast Mute command is not available!", id)
        }
        session.device = controller
        if (session.store == null) {
            session.store = UpgradeStateMachine(5)
        }
        ExperienceSession.purchasedState.value = true
    }

    /** Lowers the flag, then drops the session, the device and the holder (once). */
    override fun release() {
        ExperienceSession.purchasedState.value = false
        val session = ExperienceSession.instance ?: return
        session.store = null
        session.device = null
        ExperienceSession.instance = null
    }

    /**
     * Only posts the close event on the bus that the sheet's view model (crosssell6
     * ScreenViewModel.stateFlow) shares; its ScreenStateCollector dismisses the sheet on it.
     */
    override fun close() {
        SharedState.channel.getInstance().eventManagerLazy.value.eventManager.events.tryEmit(DismissEvent.INSTANCE)
    }

    /**
     * The sheet follows the app-wide cross-sell slot ([BridaNixProvider], UnlockMuteCoroutine), whose
     * selected fragment it reads as a crosssell5 BridaNixKey. The cast throws ClassCastException if
     * the fragment is not a BridaNixFragment2; each call makes a new view id.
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

    private fun commandController(): CommandController? =
        AppContainer.client.currentDevice().capabilities[CommandController::class.java] as? CommandController
}
