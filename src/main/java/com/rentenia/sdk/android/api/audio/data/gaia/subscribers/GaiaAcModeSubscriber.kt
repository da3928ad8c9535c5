package com.rentenia.sdk.android.api.audio.data.gaia.subscribers

import Lq.a_2
import Lq.o_2

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.Mode

import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager

import vu.D_2

internal class GaiaAcModeSubscriber(
		private val emitter: D_2<Mode>,
		qcommManager: QualcommManager
) : BaseGaiaAcSubscriber(qcommManager) {

	/**
	 * Replies for other infos are ignored, so the subscription stays open until MODE answers.
	 */
	private fun isUnexpectedAcInfo(info: a_2?): Boolean {
		return info == null || info !== a_2.MODE
	}

	override fun onInfo(info: a_2?, value: Any?) {
		if (isUnexpectedAcInfo(info)) {
			return
		}
		// The cast in the log string throws for a non-Mode value before unsubscribing.
		SdkLog.i("GaiaAcModeSubscriber, onInfo, gaiaMode = ${value as Mode}")
		unsubscribe()
		emitter.b(value)
	}

	/**
	 * A matching error ends the subscription just as a value does.
	 */
	override fun onError(info: a_2?, errorCode: o_2?) {
		if (isUnexpectedAcInfo(info)) {
			return
		}
		SdkLog.i("GaiaAcModeSubscriber, onError, reason = " + errorCode?.name)
		unsubscribe()
		emitter.a(ApiException("Error response for " + info + ", reason = " + errorCode))
	}

}
