package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface SpatialAudioApi {

    fun getInfo(): Single<SpatialAudioInfo>

    /**
     * Stream counterpart of getInfo, emitting SpatialAudioInfo repeatedly instead of once.
     */
    fun observeInfo(): Observable<SpatialAudioInfo>

    fun setMode(mode: SpatialAudioSourceMode): Completable
}
