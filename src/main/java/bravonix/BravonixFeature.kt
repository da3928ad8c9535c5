/*
 * Connects the Bravonix experience to the experience and shortcut frameworks, and hands most of
 * its work to PlaybackPreferences. Support depends on the device registry. The initialized state
 * is read from PlaybackPreferences.flow, and setup, UI and firmware checks are forwarded to
 * PlaybackPreferences. release() clears that flag, then tears down any created instance by
 * cancelling its coroutine scope and dropping its locator. close() only emits a closed event, and
 * shortcut calls go to an ExperienceShortcutConfig built with 1.
 */
package bravonix

import android.content.Context
import android.graphics.Color
import app.bravonix.events.BravonixClosed
import app.torrabex.BravonixThemes
import app.device5.BravonixManager
import app.di12.AppContainer
import app.experience.ExperienceLifecycle
import app.experience.ExperienceProvider
import app.hearing.modes.ExperienceShortcutConfig
import app.shortcut.ExtendedShortcutActionModel
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutCallback
import app.shortcut.ShortcutProvider
import app.streams.state.EventManagerHolder
import com.rentenia.earbuds.R
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class BravonixFeature : ExperienceProvider(), ShortcutProvider, ExperienceLifecycle {
    override val id = "bravonix.fw.feature.rentenia.com"
    override val title = R.string.experience_bravonix
    override val dependencies: List<ExperienceProvider> = emptyList()
    override val subFeatures: List<ExperienceProvider> = emptyList()

    /**
     * Supported only when the device registry holds an BravonixManager under that key. A missing
     * entry or a value of another type gives false.
     */
    override suspend fun isSupported(): Boolean =
        AppContainer.deviceRegistry().managers[BravonixManager::class.java] as? BravonixManager != null

    override val image: Int = R.drawable.image_bravonix
    override val backgroundColor: List<Color>
        get() = listOf(
            Color.valueOf(BravonixThemes.colors.featuresIconBackgroundStart),
            Color.valueOf(BravonixThemes.colors.featuresIconBackgroundEnd)
        )

    /**
     * Reads the flow's current value on each access, so this turns false as soon as release()
     * runs.
     */
    override val isInitialized: Boolean
        get() = PlaybackPreferences.flow.value

    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        // Any ExperienceNotHardwareSupportedException from this check reaches the caller
        // unchanged.
        PlaybackPreferences.ensureBravonixSupported(context)
    }

    override fun release() {
        // The flag is cleared first, so isInitialized reports false even when no instance was ever
        // created.
        PlaybackPreferences.flow.value = false
        if (PlaybackPreferences.created != null) {
            (PlaybackPreferences.state().services().coroutineScope.value as CoroutineScope).coroutineContext.cancel()
            // The scope is cancelled before the locator and the instance reference are cleared.
            // The cast above throws ClassCastException if the stored value is not a
            // CoroutineScope.
            PlaybackPreferences.created?.locator = null
            PlaybackPreferences.created = null
        }
    }

    /**
     * This only posts BravonixClosed. Scope and instance stay alive until release().
     */
    override fun close() {
        (PlaybackPreferences.state().services().dialogueSource.value as EventManagerHolder).eventBus.events.tryEmit(BravonixClosed)
    }

    /**
     * Returns whatever the firmware check yields as the UI object, and may throw
     * ExperienceNotPurchasedException.
     */
    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Any = PlaybackPreferences.checkBravonixFirmware()

    // Experience ShortcutProvider
    val featureHelper = ExperienceShortcutConfig(1)

    /**
     * Both shortcut properties read through to featureHelper on every access rather than caching.
     */
    override val config: ShortcutActionConfig get() = featureHelper.config
    override val shortcutActions: List<ShortcutActionModel> get() = featureHelper.shortcutActions

    /**
     * This experience offers no extended shortcut actions.
     */
    override val shortcutExtendedActions: ExtendedShortcutActionModel? get() = null

    /**
     * Changes to shortcut assignments are ignored.
     */
    override fun onShortcutsAssignmentChanged(shortcuts: List<ShortcutActionModel>) = Unit
    override fun triggerShortcutAction(shortcutActionId: String, callback: ShortcutCallback) =
        featureHelper.triggerShortcutAction(
            shortcutActionId,
            callback
        )

    override val featureShortcutId: String = "shortcut.bravonix"

    /**
     * Loading only refreshes shortcuts through the shared shortcutsManager.
     */
    override suspend fun loadExperience() {
        PlaybackPreferences.state().shortcutsManager.refreshShortcuts()
    }

    override suspend fun prepareExperience() = Unit
}
