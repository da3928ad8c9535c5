/*
 * Reads the audio curation mode once: the first MODE publication is logged, the subscriber removes
 * itself and the Mode is emitted. A MODE error ends the Single with ApiException. Other infos
 * leave the subscriber registered.
 */
package com.rentenia.sdk.android.api.audio.data.gaia.subscribers

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.AudioCurationInfo as a_2
import com.qualcomm.qti.gaiaclient.core.data.Reason as o_2

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.Mode

import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager

import io.reactivex.rxjava3.core.SingleEmitter as D_2

internal class GaiaAcModeSubscriber(
		private val emitter: D_2<Mode>,
		qcommManager: QualcommManager
) : BaseGaiaAcSubscriber(qcommManager) {

	private fun isUnexpectedAcInfo(info: a_2?): Boolean {
		return info == null || info !== a_2.MODE
	}

	override fun onInfo(info: a_2?, value: Any?) {
		if (isUnexpectedAcInfo(info)) {
			return
		}
		SdkLog.i("GaiaAcModeSubscriber, onInfo, gaiaMode = ${value as Mode}")
		unsubscribe()
		// The cast in the log line has already smart-cast value to Mode.
		emitter.onSuccess(value)
	}

	override fun onError(info: a_2?, errorCode: o_2?) {
		if (isUnexpectedAcInfo(info)) {
			return
		}
		// errorCode?.name logs "null" when no reason is given.
		SdkLog.i("GaiaAcModeSubscriber, onError, reason = " + errorCode?.name)
		unsubscribe()
		emitter.onError(ApiException("Error response for " + info + ", reason = " + errorCode))
	}

}
