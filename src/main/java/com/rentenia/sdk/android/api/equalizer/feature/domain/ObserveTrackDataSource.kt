/*
 * Republishes the provider's track stream as API Track objects, converting each emitted domain
 * Track with trackMapper.map. The class holds only the provider and the mapper and adds no
 * buffering, filtering or caching.
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain

import com.rentenia.sdk.android.api.equalizer.domain.entity.Track
import com.rentenia.sdk.android.api.equalizer.domain.repository.IObserveTrackDataProvider
import com.rentenia.sdk.android.api.equalizer.feature.api.ObserveTrackApi
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Observable as p_2

internal class ObserveTrackDataSource(
    private val observeTrackDataProvider: IObserveTrackDataProvider,
    private val trackMapper: Mapper<Track, com.rentenia.sdk.android.api.model.mediaPlayer.Track>
) : ObserveTrackApi {

    /**
     * Nothing is converted until the returned Observable is subscribed, and then the mapper runs
     * once per emitted track.
     */
    override fun observeTrackInfo(): p_2<com.rentenia.sdk.android.api.model.mediaPlayer.Track> = observeTrackDataProvider.observeTrackInfo()
        .map { trackMapper.map(it) }

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        @JvmStatic
        fun mapTrackInfo(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
