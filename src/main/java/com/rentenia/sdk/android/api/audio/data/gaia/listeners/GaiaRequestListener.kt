package com.rentenia.sdk.android.api.audio.data.gaia.listeners

import Lq.o_2

import com.rentenia.sdk.android.exceptions.api.ApiException

import app.request.c_2

internal class GaiaRequestListener(private val emitter: vu.c_2) : c_2<Void?, Void?, o_2?> {

	override fun onComplete(o: Void?) {
		emitter.a()
	}

	/**
	 * Progress carries no data here, so only completion and error reach the emitter.
	 */
	override fun onProgress(progress: Void?) {

	}

	override fun onError(errorCode: o_2?) {
		emitter.b(ApiException("Error response, reason = $errorCode"))
	}

}
