/*
 * Answers ObserveTrackApi with a fixed result: each call builds one default Track, and the
 * Observable emits it and then completes.
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain.mock

import com.rentenia.sdk.android.api.equalizer.feature.api.ObserveTrackApi
import com.rentenia.sdk.android.api.model.mediaPlayer.Track
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable as p_2

internal class ObserveTrackApiMockDataSource @Inject constructor() : ObserveTrackApi {

	override fun observeTrackInfo(): p_2<Track> = p_2.just(Track())
}
