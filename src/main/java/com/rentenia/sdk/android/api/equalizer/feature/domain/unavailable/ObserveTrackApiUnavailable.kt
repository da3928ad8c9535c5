package com.rentenia.sdk.android.api.equalizer.feature.domain.unavailable

import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.equalizer.feature.api.ObserveTrackApi
import com.rentenia.sdk.android.api.model.mediaPlayer.Track
import javax.inject.Inject
import vu.p_2

internal class ObserveTrackApiUnavailable @Inject constructor() : ObserveTrackApi {

	/**
	 * Never built from a real Track. The result comes from a_2 whatever is playing.
	 */
	override fun observeTrackInfo(): p_2<Track> = a_2.s(null, null, 3, null, "error(...)")
}
