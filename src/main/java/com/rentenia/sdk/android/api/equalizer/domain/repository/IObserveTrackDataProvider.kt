package com.rentenia.sdk.android.api.equalizer.domain.repository

import com.rentenia.sdk.android.api.equalizer.domain.entity.Track as TrackInfo
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * Interface of the data provider, which is responsible for performing data requests related to the equalizer.
 */
internal interface IObserveTrackDataProvider {

    /**
     * Observes a request to get the [TrackInfo].
     *
     * @return an instance of the sequence containing the [TrackInfo].
     **/
    fun observeTrackInfo(): p_2<TrackInfo>
}
