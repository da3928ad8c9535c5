package com.rentenia.sdk.android.api.audio.data.gaia.subscribers

import Lq.a_2
import Lq.o_2

import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager

import vu.D_2

internal class GaiaAcModesCountSubscriber(
		private val emitter: D_2<Int>,
		qcommManager: QualcommManager
) : BaseGaiaAcSubscriber(qcommManager) {

	/**
	 * Replies for other infos are ignored and leave the subscriber registered.
	 */
	private fun isUnexpectedAcInfo(info: a_2?): Boolean {
		return info == null || info !== a_2.MODES_COUNT
	}

	override fun onInfo(info: a_2?, value: Any?) {
		if (isUnexpectedAcInfo(info)) {
			return
		}
		// A null or non-Int value throws at this cast, before unsubscribing.
		SdkLog.i("GaiaAcModesCountSubscriber, onInfo, modesCount = ${value as Int}")
		unsubscribe()
		emitter.b(value)
	}

	/**
	 * A matching error ends the subscription and emits an exception.
	 */
	override fun onError(info: a_2?, errorCode: o_2?) {
		if (isUnexpectedAcInfo(info)) {
			return
		}
		SdkLog.i("GaiaAcModesCountSubscriber, onError, reason = " + errorCode?.name)
		unsubscribe()
		emitter.a(ApiException("Error response for " + info + ", reason = " + errorCode))
	}

}
