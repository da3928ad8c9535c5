/*
 * Implements SpatialAudioApi over the RPC use cases and translates between public model types and
 * internal entity types at the boundary. Outgoing modes pass through domainSpatialModeMapper
 * before they reach SetSpatialModeUseCase. Incoming entity info from the get and observe use cases
 * is turned into the public SpatialAudioInfo by coreSpatialModeMapper.
 */
package com.rentenia.sdk.android.api.spatialAudio.domain

import com.rentenia.sdk.android.api.external.SpatialAudioApi
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode
import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioInfo
import com.rentenia.sdk.android.api.spatialAudio.usecase.GetSpatialModeUseCase
import com.rentenia.sdk.android.api.spatialAudio.usecase.ObserveSpatialModeUseCase
import com.rentenia.sdk.android.api.spatialAudio.usecase.SetSpatialModeUseCase
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.google.protobuf.GeneratedMessageLite

import javax.inject.Inject

import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

class SpatialAudioRpcDataSource @Inject constructor(
    private val setSpatialModeUseCase: SetSpatialModeUseCase<GeneratedMessageLite<*, *>>,
    private val getSpatialModeUseCase: GetSpatialModeUseCase<GeneratedMessageLite<*, *>>,
    private val observeSpatialModeUseCase: ObserveSpatialModeUseCase<GeneratedMessageLite<*, *>>,
    private val coreSpatialModeMapper: Mapper<SpatialAudioInfo, com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo>,
    private val domainSpatialModeMapper: Mapper<SpatialAudioSourceMode, com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode>,
) : SpatialAudioApi {

    override fun setMode(mode: SpatialAudioSourceMode): b_2 {
        // The mode is mapped as soon as setMode is called, before any subscription. A failure in
        // the mapper therefore throws here instead of arriving as a Completable error.
        val domainMode = domainSpatialModeMapper.map(mode)
        return setSpatialModeUseCase.invoke(domainMode)
    }

    override fun getInfo(): C_2<com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo> {
        // Mapping runs for each emitted item inside the stream, so an exception from the mapper
        // reaches the subscriber as onError.
        return getSpatialModeUseCase()
            .map(coreSpatialModeMapper::map)
    }

    override fun observeInfo(): p_2<com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo> {
        return observeSpatialModeUseCase()
            .map(coreSpatialModeMapper::map)
    }

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        /**
         * Both helpers simply return mapper(obj). A null obj is passed to mapper unchanged.
         */
        @JvmStatic
        fun mapObservedInfo(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)

        @JvmStatic
        fun mapInfo(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
