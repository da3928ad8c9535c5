package com.rentenia.sdk.android.api.audio.data.gaia.subscribers

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.AudioCurationInfo as a_2
import com.qualcomm.qti.gaiaclient.core.data.Reason as o_2

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.LeakthroughGainConfiguration

import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager

import io.reactivex.rxjava3.core.SingleEmitter as D_2

internal class GaiaAcLeakThroughGainConfigurationSubscriber(
		private val emitter: D_2<Int>,
		qcommManager: QualcommManager) : BaseGaiaAcSubscriber(qcommManager) {

	private fun isUnexpectedAcInfo(info: a_2?): Boolean {
		return info == null || info !== a_2.LEAKTHROUGH_GAIN_CONFIGURATION
	}

	override fun onInfo(info: a_2?, value: Any?) {
		if (isUnexpectedAcInfo(info)) {
			return
		}
		// A value of another type throws here, before unsubscribing, and the cast lets stepsCount be
		// read below.
		value as LeakthroughGainConfiguration

		SdkLog.i("GaiaAcLeakThroughGainConfigurationSubscriber, onInfo, leakThroughGainConfiguration: {$value}")
		unsubscribe()
		// Only the steps count of the configuration is emitted, not the whole object.
		emitter.onSuccess(value.stepsCount)
	}

	/**
	 * A matching error also ends the subscription; the exception names both info and code.
	 */
	override fun onError(info: a_2?, errorCode: o_2?) {
		if (isUnexpectedAcInfo(info)) {
			return
		}
		SdkLog.i("GaiaAcLeakThroughGainConfigurationSubscriber, onError, reason = " + errorCode?.name)
		unsubscribe()
		emitter.onError(ApiException("Error response for " + info + ", reason = " + errorCode))
	}

}
