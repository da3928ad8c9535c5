/*
 * Declares relative volume steps, each returned as a Completable; @Throws exposes MsdkException to
 * Java callers as a checked exception.
 */
package com.rentenia.sdk.android.api.audio.feature.api

import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Completable as b_2

interface VolumeControlApi {
    @Throws(MsdkException::class)
    fun increaseVolumeBy(amount: Int): b_2

    @Throws(MsdkException::class)
    fun decreaseVolumeBy(amount: Int): b_2
}
