/*
 * Waits for the leak-through gain step publication, logs it, unsubscribes and emits the
 * LeakthroughGainStep through a Single. An error for the same info fails the Single with
 * ApiException instead. Publications for other infos return early and keep the subscription alive.
 */
package com.rentenia.sdk.android.api.audio.data.gaia.subscribers

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.AudioCurationInfo as a_2
import com.qualcomm.qti.gaiaclient.core.data.Reason as o_2

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.LeakthroughGainStep

import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager

import io.reactivex.rxjava3.core.SingleEmitter as D_2

internal class GaiaAcLeakThroughGainStepSubscriber(
		private val emitter: D_2<LeakthroughGainStep>,
		qcommManager: QualcommManager
) : BaseGaiaAcSubscriber(qcommManager) {

	private fun isUnexpectedAcInfo(info: a_2?): Boolean {
		return info == null || info !== a_2.LEAKTHROUGH_GAIN_STEP
	}

	override fun onInfo(info: a_2?, value: Any?) {
		if (isUnexpectedAcInfo(info)) {
			return
		}
		// The cast types the value for the log line and lets it be emitted as a
		// LeakthroughGainStep below. A value of another type throws before unsubscribe.
		SdkLog.i("GaiaAcLeakThroughGainStepSubscriber, onInfo, leakThroughGainStep = ${value as LeakthroughGainStep}")
		unsubscribe()
		emitter.onSuccess(value)
	}

	override fun onError(info: a_2?, errorCode: o_2?) {
		if (isUnexpectedAcInfo(info)) {
			return
		}
		SdkLog.i("GaiaAcLeakThroughGainStepSubscriber, onError, reason = " + errorCode?.name)
		unsubscribe()
		emitter.onError(ApiException("Error response for " + info + ", reason = " + errorCode))
	}

}
