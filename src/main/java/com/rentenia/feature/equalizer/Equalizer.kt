/*
 * Entry point for the equalizer feature. Its companion implements Api and keeps one lazily created
 * Equalizer that holds the device's EqualizerCallback and a FrameworkModule. setupDI or initialize
 * must run first: until they do, getFrameworkModule and equalizerApi throw, and so do the shortcut
 * and show, hide and set calls that use them. release cancels the module scope, clears shared
 * state and drops the instance, so the next use starts from a fresh, uninitialized instance.
 * isInitialized follows this cycle.
 */
package com.rentenia.feature.equalizer

import kotlinx.coroutines.cancel
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.di12.AppContainer
import com.rentenia.feature.equalizer.data.di.FrameworkModule
import com.rentenia.feature.equalizer.domain.Api
import com.rentenia.feature.equalizer.domain.dto.EqualizerEvents
import com.rentenia.feature.equalizer.ui.EqualizerFragment
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import app.equalizer.EqualizerCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCallback

@StabilityInferred(parameters = 0)
class Equalizer private constructor(
    val version: String,
    val commitHash: String,
) {

    companion object : Api {
        /**
         * Set to true as the last step of setupDI and back to false as the first step of release.
         */
        private val isInitializedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
        override val isInitialized: StateFlow<Boolean> = isInitializedFlow

        @Volatile
        private var instance: Equalizer? = null

        private fun createInstance(): Equalizer {
            return Equalizer("1.8.2-rc02", "235ff3e")
        }

        /**
         * Builds the single Equalizer under the companion's lock on the first call and returns the
         * same one afterwards. After release clears instance, the next call builds a new one whose
         * fields are null.
         */
        private fun getInstance(): Equalizer {
            return synchronized(this) {
                instance ?: synchronized(this) {
                    instance ?: createInstance().also { instance = it }
                }
            }
        }

        /**
         * Uses the same services lookup as setupDI, so a true result means setupDI will not throw
         * ExperienceNotHardwareSupportedException.
         */
        override fun isSupported(): Boolean {
            val supported =
                (AppContainer.rentaNex.getDevice().services[EqualizerCallback::class.java] as? EqualizerCallback) != null
            return supported
        }

        /** [getFrameworkModule] as the view model reads it. */
        internal val frameworkModule: FrameworkModule
            @JvmName("frameworkModuleValue") get() = getFrameworkModule()

        /**
         * Throws until setupDI has stored a module. Because release replaces the instance, it
         * throws again after release until setupDI runs again.
         */
        internal fun getFrameworkModule(): FrameworkModule {
            return getInstance()._frameworkModule ?: throw IllegalStateException("Not initialized! Call initialize() first")
        }

        internal val equalizerApi: EqualizerCallback get() {
            return getInstance()._equalizerApi ?: throw IllegalStateException("Not initialized! Call initialize() first")
        }

        override fun getShortcutActions(): List<ShortcutActionModel> {
            val shortcuts = getFrameworkModule().equalizerShortcutsManager.getShortcuts()
            return shortcuts
        }

        override fun triggerShortcutAction(shortcutActionId: String, callback: ShortcutCallback) {
            this.getFrameworkModule().equalizerShortcutsManager.triggerShortcut(shortcutActionId)
        }

        /**
         * Closing is sent as a Dismiss event through the module rather than by removing the
         * fragment here.
         */
        override fun close() {
            this.getFrameworkModule().dispatchEqualizerEventUseCase(EqualizerEvents.Dismiss)
        }

        override fun showBridaNix() {
            getFrameworkModule().bridaNixMediator.showBridaNix()
        }

        override fun hideBridaNix() {
            getFrameworkModule().bridaNixMediator.hideBridaNix()
        }

        override fun setBridaNix(bridaNixFragment: Fragment) {
            getFrameworkModule().bridaNixMediator.setBridaNix(bridaNixFragment)
        }

        /**
         * The callback is checked before anything is stored, so an unsupported device leaves the
         * fields unset. An existing module is kept on repeat calls, so its state survives
         * re-running setup. The flag is set only after both fields are in place.
         */
        @Throws(ExperienceNotHardwareSupportedException::class)
        fun setupDI() {

            val instance = getInstance()
            val equalizerApi =
                AppContainer.rentaNex.getDevice().services[EqualizerCallback::class.java] as? EqualizerCallback

            if (equalizerApi == null){
                throw ExperienceNotHardwareSupportedException("Equalizer is not supported!", EqualizerConst.EXPERIENCE_ID.id)
            }

            instance._equalizerApi = equalizerApi
            if (instance._frameworkModule == null){
                instance._frameworkModule = FrameworkModule()
            }
            isInitializedFlow.value = true
        }

        @Throws(ExperienceNotHardwareSupportedException::class)
        override suspend fun initialize(context: Context) {
            setupDI()
            loadExperience()
        }

        suspend fun loadExperience() {
            this.getFrameworkModule().equalizerShortcutsManager.loadShortcuts()
        }

        /**
         * The purchase check runs before the fragment is created, so a missing purchase throws and
         * no UI is returned.
         */
        @Throws(ExperienceNotPurchasedException::class)
        override suspend fun getUi(): Fragment {
            val experienceId = EqualizerConst.EXPERIENCE_ID.id
            AppContainer.rentaNex.ensureExperiencePurchased(experienceId)
            return EqualizerFragment()
        }

        @Throws(ExperienceNotPurchasedException::class)
        override suspend fun launch(fragmentManager: FragmentManager) {
            fragmentManager.commit {
                setReorderingAllowed(true)
                add(getUi(), "EqualizerFragment")
                addToBackStack("EqualizerFragment")
            }
        }

        /**
         * The flag drops even when nothing was set up. Otherwise the module scope is cancelled
         * before the shortcut manager and repository are cleared, and the fields are nulled before
         * the instance is dropped.
         */
        override fun release() {
            isInitializedFlow.value = false

            if (instance == null) {
                return
            }
            this.getFrameworkModule().scope.coroutineContext.cancel()
            this.getFrameworkModule().equalizerShortcutsManager.clear()
            this.getFrameworkModule().repository.clear()
            instance?._frameworkModule = null
            instance?._equalizerApi = null
            instance = null
        }
    }

    /**
     * Written only by setupDI and reset to null by release; getters read them through getInstance.
     */
    private var _equalizerApi: EqualizerCallback? = null
    private var _frameworkModule: FrameworkModule? = null

}
