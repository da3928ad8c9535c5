/*
 * Exposes SpatialAudioInfo both as a one-shot read and as an Observable stream of updates, and
 * changes the source through setMode, which reports only completion.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface SpatialAudioApi {

    fun getInfo(): Single<SpatialAudioInfo>

    fun observeInfo(): Observable<SpatialAudioInfo>

    fun setMode(mode: SpatialAudioSourceMode): Completable
}
