package com.rentenia.sdk.android.api.equalizer.feature.api

import com.rentenia.sdk.android.api.model.mediaPlayer.Track as TrackInfo
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * EQ API is used to work with equalizer feature.
 */
interface ObserveTrackApi {

    /**
     * Observes the info of the currently played track.
     *
     * @return an instance of the sequence containing the *[TrackInfo]*.
     **/
    fun observeTrackInfo(): p_2<TrackInfo>

}
