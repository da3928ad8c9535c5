package com.rentenia.sdk.android.api.audio.data.gaia.requests

import Lq.a_2
import Lq.o_2

import androidx.annotation.VisibleForTesting

import app.request.c_2

import plugin.audiocuration.j_2

/**
 * Both getters are visible only for tests; listener, info and parameters pass straight to the base
 * request.
 */
internal class GaiaSetAudioCurationRequest(
		@get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
		val requestListener: c_2<Void?, Void?, o_2?>,
		@get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
		val acInfo: a_2,
		parameters: Any
) : j_2(requestListener, acInfo, parameters)
