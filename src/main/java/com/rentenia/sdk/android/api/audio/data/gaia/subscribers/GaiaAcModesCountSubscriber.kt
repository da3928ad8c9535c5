/*
 * Reads the number of modes once: on a MODES_COUNT publication it logs the count, unsubscribes and
 * emits the count as an Int. An error for MODES_COUNT fails the Single with ApiException. Other
 * infos are ignored.
 */
package com.rentenia.sdk.android.api.audio.data.gaia.subscribers

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.AudioCurationInfo as a_2
import com.qualcomm.qti.gaiaclient.core.data.Reason as o_2

import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager

import io.reactivex.rxjava3.core.SingleEmitter as D_2

internal class GaiaAcModesCountSubscriber(
		private val emitter: D_2<Int>,
		qcommManager: QualcommManager
) : BaseGaiaAcSubscriber(qcommManager) {

	private fun isUnexpectedAcInfo(info: a_2?): Boolean {
		return info == null || info !== a_2.MODES_COUNT
	}

	override fun onInfo(info: a_2?, value: Any?) {
		if (isUnexpectedAcInfo(info)) {
			return
		}
		// A null or non-Int value throws at this cast, so the subscriber stays registered and the
		// Single gets no signal from here.
		SdkLog.i("GaiaAcModesCountSubscriber, onInfo, modesCount = ${value as Int}")
		unsubscribe()
		emitter.onSuccess(value)
	}

	override fun onError(info: a_2?, errorCode: o_2?) {
		if (isUnexpectedAcInfo(info)) {
			return
		}
		SdkLog.i("GaiaAcModesCountSubscriber, onError, reason = " + errorCode?.name)
		unsubscribe()
		emitter.onError(ApiException("Error response for " + info + ", reason = " + errorCode))
	}

}
