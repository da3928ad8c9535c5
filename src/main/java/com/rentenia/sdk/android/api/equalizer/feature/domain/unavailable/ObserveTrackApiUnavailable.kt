/*
 * Fails track observation at once: observeTrackInfo returns an Observable that emits no Track and
 * ends with MsdkServiceUnavailableException.
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain.unavailable

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.equalizer.feature.api.ObserveTrackApi
import com.rentenia.sdk.android.api.model.mediaPlayer.Track
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable as p_2

internal class ObserveTrackApiUnavailable @Inject constructor() : ObserveTrackApi {

	override fun observeTrackInfo(): p_2<Track> = p_2.error(MsdkServiceUnavailableException())
}
