/*
 * Provides Hearing Modes as an experience, a shortcut provider and a feature hook, keeping its
 * runtime state in ExperienceHolder. init requires an AudioGainControl service, optionally takes
 * an OutputModeFetcher, creates a ServiceContainer when none exists and sets purchasedFlow to
 * true, which isInitialized reports. release sets the flow back to false and clears the shared
 * state. Shortcut members are forwarded to an ExperienceShortcutConfig with variant 0, and the
 * sheet methods drive the container's sheetState.
 */
package app.hearing.modes

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import app.appkit2.FeatureId
import anc.AudioGainControl
import app.tormelor.BridaNixFragment2
import app.di12.AppContainer
import app.di12.ExperienceProvider
import app.di12.Feature2
import app.di12.FeatureHook
import app.hearing.events.CloseExperienceEvent
import app.hearing.theme.SuperHearingThemes
import app.shortcut.ExtendedShortcutActionModel
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCallback
import app.shortcut.ShortcutProvider
import app.sheet.SheetStyle
import app.wiring.ServiceContainer
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import app.device5.OutputModeFetcher
import com.rentenia.earbuds.R
import kotlinx.coroutines.cancel

class SuperHearingExperience : ExperienceProvider(), Feature2, ShortcutProvider, FeatureHook {
    /**
     * The two theme gradient colors are rebuilt as android.graphics.Color from the packed value of
     * each Compose color.
     */
    override val backgroundColor: List<Color>
        get() = listOf(
        Color.valueOf(SuperHearingThemes.colors.backgroundStart.value.toLong()),
        Color.valueOf(SuperHearingThemes.colors.backgroundEnd.value.toLong())
    )

    override val id: String
        get() =  ModeKeys.HEARING_MODES_KEY.id

    /**
     * The ANC and transparency keys are listed as the sub-features of Hearing Modes.
     */
    override val subFeatures: List<String>
        get() = listOf(ModeKeys.ANC_KEY.id, ModeKeys.TRANSPARENCY_KEY.id)


    override val dependencies: List<String>
        get() = listOf(FeatureId.TOUCH_CONTROL.id, FeatureId.VOICE_CONTROL.id)
    override val title: Int
        get() = R.string.hearing_modes_title
    override val image: Int
        get() = SuperHearingThemes.drawables.image


    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        // init writes into this shared state: settingsStore is replaced on every call, while an
        // existing ioController is kept.
        val gcSate = ExperienceHolder.gcState()

        val serviceRegistry = AppContainer.instance.services().registry
        // Without an AudioGainControl in the registry, init throws, using the transparency key as
        // the feature id.
        gcSate.settingsStore = serviceRegistry[AudioGainControl::class.java] as? AudioGainControl
            ?: throw ExperienceNotHardwareSupportedException("Hearing Modes is not supported!", ModeKeys.TRANSPARENCY_KEY.id)
        // featureFlags is set only when an OutputModeFetcher is registered; otherwise any earlier
        // value stays.
        val hub = serviceRegistry[OutputModeFetcher::class.java] as? OutputModeFetcher
        if(hub != null){
            gcSate.featureFlags = hub
        }

        // Created only once, so repeated init calls keep the same ServiceContainer until release
        // clears it.
        if(gcSate.ioController == null){
            gcSate.ioController = ServiceContainer()
        }
        // Marks the experience as initialized; isInitialized reads this value back.
        ExperienceHolder.purchasedFlow.value = true

    }

    override val isInitialized: Boolean get() = ExperienceHolder.purchasedFlow.value as Boolean

    override suspend fun prepareExperience() {
    }

    override suspend fun loadExperience() {
        // Loading only refreshes the controller's shortcut list; prepareExperience does nothing.
        ExperienceHolder.container().shortcutController.refreshShortcuts()
    }

    override suspend fun isSupported(): Boolean {
        // Checks the same registry entry that init requires, without changing any state.
        return AppContainer.instance.services().registry[AudioGainControl::class.java] as? AudioGainControl != null
    }

    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Any? {
        return ExperienceHolder.runGestureFlow()
    }

    override fun close() {
        // Closing is requested by posting CloseExperienceEvent on the container's event bus.
        ExperienceHolder.container().closeHandler.eventManager.events.post(CloseExperienceEvent)
    }

    override fun hideBridaNix() {
        ExperienceHolder.container().sheetState.visible.value = false
    }

    override fun setBridaNix(d: Fragment) {
        // Any Fragment other than BridaNixFragment2 throws ClassCastException here. Each call
        // gets a new decor view id.
        ExperienceHolder.container().sheetState.sheetStyle.value = SheetStyle(bottomSheetFragment = d as BridaNixFragment2, decorViewId = View.generateViewId())
    }

    override fun showBridaNix() {
         ExperienceHolder.container().sheetState.visible.value = true
    }

    /**
     * purchasedFlow is cleared first, so isInitialized turns false even when no state exists.
     */
    override fun release() {
        ExperienceHolder.purchasedFlow.value = false
        // Cleanup runs only when state exists; the scope, shortcuts and repository items are reset
        // only if an ioController was set, which init guarantees.
        ExperienceHolder.state?.let { gcState ->
            if (gcState.ioController != null) {
                // Cancelling this context's Job stops every coroutine launched in the container's
                // scope.
                ExperienceHolder.container().coroutineScope.coroutineContext.cancel()
                ExperienceHolder.container().shortcutController.availableShortcuts = null
                ExperienceHolder.container().hearingModesRepository().items = null
            }
            gcState.ioController = null
            gcState.settingsStore = null
            ExperienceHolder.state = null
        }
    }

    /**
     * No extended shortcut actions are offered, and assignment changes are ignored.
     */
    override val shortcutExtendedActions: ExtendedShortcutActionModel?
        get() = null

    override fun onShortcutsAssignmentChanged(list: List<ShortcutActionModel>) {
    }

    /**
     * Variant 0 gives the hearing modes shortcut source, the "shortcut.superhearing" id and the
     * SuperHearing icon; its config is built when this experience is created.
     */
    private val shortcutDelegate = ExperienceShortcutConfig(0)

    override val shortcutActions: List<ShortcutActionModel>
        get() = shortcutDelegate.shortcutActions

    override val config: ShortcutActionConfig
        get() = shortcutDelegate.config

    override val featureShortcutId: String
        get() = shortcutDelegate.featureShortcutId

    override fun triggerShortcutAction(
        shortcutActionId: String,
        callback: ShortcutCallback
    ) = shortcutDelegate.triggerShortcutAction(shortcutActionId, callback)

}
