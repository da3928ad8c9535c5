package app.bramedor

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.appkit2.FeatureId
import crosssell2.BridaNixKey
import app.bundles.ExperienceBundle
import app.device.DeviceInfoContinuation
import app.di12.AppContainer
import app.di12.ExperienceKit
import app.experience.ExperienceProvider
import app.tormelor.BridaNixFragment2
import com.rentenia.earbuds.R
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import experience.Feature2

/**
 * The head-gestures experience (nod and shake for calls and the next track): its UI is the
 * head-gesture sheet [CalibrationBottomSheet], whose view model reads the kit's calibration model
 * ([ExperienceKit.controller]); init makes that model for a headset with a head-gesture store
 * (the merged controller's `config = ExperienceBundle(4)`), release drops it.
 */
class HeadGesturesExperience : ExperienceProvider(), Feature2 {
    override val id: String
        get() = FeatureId.HEAD_GESTURES.id

    override val title: Int
        get() = R.string.head_gestures_title

    override val image: Int
        get() = R.drawable.ic_calibration_up_straight

    override val isInitialized: Boolean
        get() = ExperienceKit.controller.calibrationModel != null

    /** Supported when the bound headset has a head-gesture (remote state) store. */
    override suspend fun isSupported(): Boolean = DeviceInfoContinuation.holder.current().store != null

    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Any? {
        AppContainer.client.ensureExperiencePurchased(id)
        return CalibrationBottomSheet()
    }

    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        if (!isSupported()) throw ExperienceNotHardwareSupportedException("Head gestures are not supported!", id)
        if (ExperienceKit.controller.calibrationModel == null) ExperienceKit.controller.calibrationModel = ExperienceBundle(4)
    }

    override fun release() {
        ExperienceKit.controller.calibrationModel = null
    }

    override fun close() {
    }

    /** The sheet shows the cross-sell that the calibration model's key carries. */
    override fun setBridaNix(fragment: Fragment) {
        ExperienceKit.controller.calibrationModel?.bridaNixControl?.value?.trueStateFlow
            ?.tryEmit(BridaNixKey(fragment as BridaNixFragment2, View.generateViewId()))
    }

    override fun showBridaNix() {
    }

    override fun hideBridaNix() {
    }
}
