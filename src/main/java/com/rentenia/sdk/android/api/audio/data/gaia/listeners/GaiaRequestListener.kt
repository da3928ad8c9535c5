/*
 * Bridges a Qualcomm request callback to an RxJava Completable: completion completes the emitter,
 * an error reason fails it with ApiException, and progress is ignored.
 */
package com.rentenia.sdk.android.api.audio.data.gaia.listeners

import com.qualcomm.qti.gaiaclient.core.data.Reason as o_2

import com.rentenia.sdk.android.exceptions.api.ApiException

import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener as c_2
import io.reactivex.rxjava3.core.CompletableEmitter

internal class GaiaRequestListener(private val emitter: CompletableEmitter) : c_2<Void?, Void?, o_2?> {

	override fun onComplete(o: Void?) {
		emitter.onComplete()
	}

	override fun onProgress(progress: Void?) {

	}

	/**
	 * When the reason is null, the message reads "reason = null".
	 */
	override fun onError(errorCode: o_2?) {
		emitter.onError(ApiException("Error response, reason = $errorCode"))
	}

}
