/*
 * Shared base for one-shot audio curation subscribers: it fixes the subscription to the
 * AUDIO_CURATION category with UI_THREAD execution, and lets subclasses detach themselves through
 * the QualcommManager they were built with. Subclasses supply onInfo and onError.
 */
package com.rentenia.sdk.android.api.audio.data.gaia.subscribers

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.AudioCurationInfo as a_2
import com.qualcomm.qti.gaiaclient.core.data.Reason as o_2
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.AudioCurationSubscriber

import com.rentenia.sdk.android.vendor.qcomm.QualcommManager

import com.qualcomm.qti.gaiaclient.core.publications.core.Subscription as d_2

internal abstract class BaseGaiaAcSubscriber(private val qcommManager: QualcommManager) : AudioCurationSubscriber {

	abstract override fun onInfo(info: a_2?, value: Any?)

	abstract override fun onError(info: a_2?, errorCode: o_2?)

	override fun getSubscription(): d_2 {
		return QTILCategory.AUDIO_CURATION
	}

	override fun getExecutionType(): ExecutionType {
		return ExecutionType.UI_THREAD
	}

	/**
	 * Subclasses call this before they signal their emitter, so later publications no longer reach
	 * a subscriber that has finished.
	 */
	fun unsubscribe() {
		qcommManager.unsubscribe(this)
	}

}
