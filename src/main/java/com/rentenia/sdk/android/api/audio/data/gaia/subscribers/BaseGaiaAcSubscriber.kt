package com.rentenia.sdk.android.api.audio.data.gaia.subscribers

import Lq.a_2
import Lq.o_2

import com.rentenia.sdk.android.vendor.qcomm.QualcommManager

import app.dispatch10.d_2

internal abstract class BaseGaiaAcSubscriber(private val qcommManager: QualcommManager) : mr.a_2 {

	abstract override fun onInfo(info: a_2?, value: Any?)

	abstract override fun onError(info: a_2?, errorCode: o_2?)

	override fun getSubscription(): d_2 {
		return kr.a_2.AUDIO_CURATION
	}

	/**
	 * Callbacks for every subclass are delivered on the UI thread.
	 */
	override fun getExecutionType(): jr.a_2 {
		return jr.a_2.UI_THREAD
	}

	/**
	 * Subclasses call this once a matching reply or error arrives, ending the subscription.
	 */
	fun unsubscribe() {
		qcommManager.unsubscribe(this)
	}

}
