/*
 * Waits for the feed-forward gain publication, logs it, unsubscribes and completes a Single with
 * the Gain. An error for that info fails the Single with ApiException. Publications for other
 * infos are skipped without unsubscribing.
 */
package com.rentenia.sdk.android.api.audio.data.gaia.subscribers

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.AudioCurationInfo as a_2
import com.qualcomm.qti.gaiaclient.core.data.Reason as o_2

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.Gain

import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager

import io.reactivex.rxjava3.core.SingleEmitter as D_2

internal class GaiaAcGainSubscriber(
		private val emitter: D_2<Gain>,
		qcommManager: QualcommManager
) : BaseGaiaAcSubscriber(qcommManager) {

	/**
	 * Compares by identity against the enum constant, so null or any other info counts as
	 * unrelated.
	 */
	private fun isUnexpectedAcInfo(info: a_2?): Boolean {
		return info == null || info !== a_2.FEED_FORWARD_GAIN
	}

	override fun onInfo(info: a_2?, value: Any?) {
		if (isUnexpectedAcInfo(info)) {
			return
		}
		// A value that is not a Gain throws here, before unsubscribe is reached.
		SdkLog.i("GaiaAcGainSubscriber, onInfo, gain = ${value as Gain}")
		unsubscribe()
		emitter.onSuccess(value)
	}

	override fun onError(info: a_2?, errorCode: o_2?) {
		if (isUnexpectedAcInfo(info)) {
			return
		}
		SdkLog.i("GaiaAcGainSubscriber, onError, reason = " + errorCode?.name)
		unsubscribe()
		emitter.onError(ApiException("Error response for " + info + ", reason = " + errorCode))
	}

}
