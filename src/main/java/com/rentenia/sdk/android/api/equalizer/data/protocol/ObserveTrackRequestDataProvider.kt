/*
 * Provides a stream of track info from the transport. It subscribes with the request from
 * observeTrackRequestProvider and passes getTrackInfo as the parser and isTrackInfoMessage as the
 * filter to observeDataWithFilter.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol

import com.rentenia.sdk.android.api.equalizer.data.IObserveTrackRequestProvider
import com.rentenia.sdk.android.api.equalizer.domain.entity.Track
import com.rentenia.sdk.android.api.equalizer.domain.repository.IObserveTrackDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * Holds no state besides the transport and the request provider.
 */
class ObserveTrackRequestDataProvider<T>(
        transport: ITransport<T>,
        private val observeTrackRequestProvider: IObserveTrackRequestProvider<T>
): BaseDataProvider<T>(transport), IObserveTrackDataProvider {
    override fun observeTrackInfo(): p_2<Track> {
        // Each call builds a new subscribe request.
        return observeDataWithFilter(
                observeTrackRequestProvider.subscribeTrackInfoRequest(),
                observeTrackRequestProvider::getTrackInfo,
                observeTrackRequestProvider::isTrackInfoMessage
        )
    }
}
