package com.rentenia.sdk.android.api.audio.data.gaia.subscribers

import Lq.a_2
import Lq.o_2

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.LeakthroughGainConfiguration

import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager

import vu.D_2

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
		// A value of another type throws here, before unsubscribing, and the cast lets value.b be
		// read below.
		value as LeakthroughGainConfiguration

		SdkLog.i("GaiaAcLeakThroughGainConfigurationSubscriber, onInfo, leakThroughGainConfiguration: {$value}")
		unsubscribe()
		// Only field b of the configuration is emitted, not the whole object.
		emitter.b(value.b)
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
		emitter.a(ApiException("Error response for " + info + ", reason = " + errorCode))
	}

}
