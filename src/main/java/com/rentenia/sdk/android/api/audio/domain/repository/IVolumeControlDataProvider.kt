package com.rentenia.sdk.android.api.audio.domain.repository

import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Both methods declare MsdkException so Java callers must handle it; targets are 3, 5 or 10.
 */
interface IVolumeControlDataProvider {
    /**
     * Increase volume until gets to [volume]
     * @param volume currently supported values 3, 5, 10
     */
    @Throws(MsdkException::class)
    fun increaseVolumeTo(volume: Int): b_2

    /**
     * Decrese volume until gets to [volume]
     * @param volume currently supported values 3, 5, 10
     */
    @Throws(MsdkException::class)
    fun decreaseVolumeTo(volume: Int): b_2


}
