/*
 * Turns the audio curation feature state into the SDK's State. On an AC_FEATURE_STATE publication
 * it logs the FeatureState, unsubscribes and emits ON or OFF. An error for that info fails the
 * Single with ApiException. Publications for other infos are skipped and leave the subscription in
 * place.
 */
package com.rentenia.sdk.android.api.audio.data.gaia.subscribers

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.AudioCurationInfo as a_2
import com.qualcomm.qti.gaiaclient.core.data.Reason as o_2

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.FeatureStatus as y_2

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.FeatureState

import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager

import io.reactivex.rxjava3.core.SingleEmitter as D_2

internal class GaiaAcStateSubscriber(
		private val emitter: D_2<State>,
		qcommManager: QualcommManager
) : BaseGaiaAcSubscriber(qcommManager) {

	private fun isUnexpectedAcInfo(info: a_2?): Boolean {
		return info == null || info !== a_2.AC_FEATURE_STATE
	}

	override fun onInfo(info: a_2?, value: Any?) {
		if (isUnexpectedAcInfo(info)) {
			return
		}
		// A value that is not a FeatureState throws here, before unsubscribe is reached.
		val featureState = value as FeatureState
		SdkLog.i("GaiaAcStateSubscriber, onInfo, reason = $featureState")
		unsubscribe()
		// Only ENABLED maps to ON; every other state becomes OFF.
		if (featureState.state == y_2.ENABLED) {
			emitter.onSuccess(State.ON)
		} else {
			emitter.onSuccess(State.OFF)
		}
	}

	override fun onError(info: a_2?, errorCode: o_2?) {
		if (isUnexpectedAcInfo(info)) {
			return
		}
		SdkLog.i("GaiaAcStateSubscriber, onError, reason = " + errorCode?.name)
		unsubscribe()
		// Unlike onInfo, this path fails the Single, and callers find the reason only in the
		// ApiException message.
		emitter.onError(ApiException("Error response for " + info + ", reason = " + errorCode))
	}

}
