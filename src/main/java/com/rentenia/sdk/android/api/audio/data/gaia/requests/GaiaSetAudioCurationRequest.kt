/*
 * Subclasses the library's SetAudioCurationRequest and passes the listener, the audio curation
 * info and the parameters straight to it, while keeping the listener and the info readable.
 */
package com.rentenia.sdk.android.api.audio.data.gaia.requests

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.AudioCurationInfo as a_2
import com.qualcomm.qti.gaiaclient.core.data.Reason as o_2

import androidx.annotation.VisibleForTesting

import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener as c_2

import com.qualcomm.qti.gaiaclient.core.requests.qtil.SetAudioCurationRequest as j_2

/**
 * VisibleForTesting makes these getters public for tests only; all other code should treat them as
 * private.
 */
internal class GaiaSetAudioCurationRequest(
		@get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
		val requestListener: c_2<Void?, Void?, o_2?>,
		@get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
		val acInfo: a_2,
		parameters: Any?
) : j_2(requestListener, acInfo, parameters)
