/*
 * Plugs the equalizer feature into the host app's experience, feature, shortcut and data-handler
 * contracts. The lifecycle and UI methods (init, loadExperience, getUI, isSupported, release,
 * close and the BridaNix calls) each forward to the Equalizer object. The shortcut members forward
 * to one private EqualizerPluginShortcutsImpl. The id, image, title, backgroundColor and
 * isInitialized properties are getters, so they are read again from EqualizerConst, EqualizerTheme
 * or Equalizer on every access.
 */
package com.rentenia.feature.equalizer

import android.content.Context
import android.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import app.appkit2.FeatureDescriptor
import com.rentenia.feature.equalizer.ui.theme.EqualizerTheme
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import experience.DataHandler2
import app.experience.ExperienceProvider
import experience.Feature2
import app.shortcut.ExtendedShortcutActionModel
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCallback
import app.shortcut.ShortcutProvider

class EqualizerInitializer : ExperienceProvider(), Feature2, ShortcutProvider, DataHandler2 {

    override val id: String get() = EqualizerConst.EXPERIENCE_ID.id
    override val image: Int get() = EqualizerTheme.drawables.homeFeatureIcon
    override val title: Int get() = R.string.feature_eq_title
    /**
     * Empty lists, so this feature declares no dependency ids and no sub-feature ids.
     */
    override val dependencies: List<String> get() = listOf()
    override val subFeatures: List<String> get() = listOf()
    /**
     * Created once with the initializer; every shortcut call and property below reads through this
     * same instance.
     */
    private val shortcutsDelegate = EqualizerPluginShortcutsImpl()

    /**
     * Gives a start and end gradient pair. Each Compose color goes to an ARGB int and then to
     * android.graphics.Color. Because this is a getter, it picks up whatever
     * EqualizerTheme.currentColors holds at the moment it is read.
     */
    override val backgroundColor
        get() = listOf(
            Color.valueOf(EqualizerTheme.currentColors.featuresIconBackgroundStart.toArgb()),
            Color.valueOf(EqualizerTheme.currentColors.featuresIconBackgroundEnd.toArgb())
        )

    override suspend fun prepareExperience() {}

    override fun setBridaNix(bridaNixFragment: Fragment) {
        Equalizer.setBridaNix(bridaNixFragment)
    }

    override fun showBridaNix() {
        Equalizer.showBridaNix()
    }

    override fun hideBridaNix() {
        Equalizer.hideBridaNix()
    }

    override suspend fun isSupported(): Boolean {
        return Equalizer.isSupported()
    }

    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Fragment? {
        return Equalizer.getUi()
    }

    override suspend fun loadExperience() {
        Equalizer.loadExperience()
    }

    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        Equalizer.setupDI()
    }

    override fun release() {
        Equalizer.release()
    }

    override fun close() {
        Equalizer.close()
    }

    /**
     * Reads the current value of Equalizer.isInitialized on each access instead of caching it
     * here.
     */
    override val isInitialized: Boolean get() = Equalizer.isInitialized.value

    /**
     * Returns a fixed tag string that is unrelated to the experience id.
     */
    fun getTAG(): String {
        return "EqualizerFragment"
    }

    override fun onShortcutsAssignmentChanged(shortcuts: List<ShortcutActionModel>) {
        shortcutsDelegate.onShortcutsAssignmentChanged(shortcuts)
    }

    override fun triggerShortcutAction(shortcutActionId: String, callback: ShortcutCallback) {
        shortcutsDelegate.triggerShortcutAction(shortcutActionId, callback)
    }

    override val featureShortcutId: String get() = shortcutsDelegate.featureShortcutId
    override val config: ShortcutActionConfig get() = shortcutsDelegate.config
    override val shortcutActions: List<ShortcutActionModel> get() = shortcutsDelegate.shortcutActions
    override val shortcutExtendedActions: ExtendedShortcutActionModel? get() = shortcutsDelegate.shortcutExtendedActions
}
