package app.shortcut2

import app.appkit2.FeatureId
import app.devices.DeviceServiceLocator
import app.di12.AppContainer
import app.hardware.TouchControlPlugin
import app.settings.ui2.CommandAssignFragment
import app.touch.TouchControlProperties
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import kotlinx.coroutines.flow.MutableStateFlow

class TouchControlsHolder {

    var store: DeviceServiceLocator? = null
    var handler: TouchControlPlugin? = null
    var properties: TouchControlProperties = TouchControlProperties.DEFAULT

    /**
     * Fails with ExperienceNotPurchasedException unless the kit knows the touch-control feature
     * and it is owned (fetchUI's purchase check before the screen is built, made as
     * SpatialAudioExperience.getUI makes it). Not declared with @Throws: its Java continuation
     * (ShortcutContinuation) lets the exception pass unchecked.
     */
    suspend fun ensureFeatureLoaded() {
        AppContainer.appKit.ensureExperiencePurchased(FeatureId.TOUCH_CONTROL.id)
    }

    companion object {
        @JvmField
        @Volatile
        var instance: TouchControlsHolder? = null

        val enabled = MutableStateFlow(false)

        /**
         * Throws IllegalStateException until init() has assigned store; every controller lookup in
         * this package goes through here.
         */
        fun getController(): DeviceServiceLocator = getInstance().store ?: error("Not initialized! Call initialize() first")

        fun getInstance(): TouchControlsHolder {
            // The lock on the companion is held across both the check and the creation, so
            // concurrent callers all get the same holder.
            return synchronized(this) {
                instance ?: synchronized(this) {
                    instance ?: TouchControlsHolder().also { instance = it }
                }
            }
        }

        @Throws(ExperienceNotPurchasedException::class)
        suspend fun fetchUI(): CommandAssignFragment {
            // Throws ExperienceNotPurchasedException before any fragment is created.
            getInstance().ensureFeatureLoaded()
            return CommandAssignFragment()
        }
    }
}
