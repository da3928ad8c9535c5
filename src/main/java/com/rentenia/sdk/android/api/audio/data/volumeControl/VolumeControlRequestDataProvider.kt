/*
 * Sends volume-down and volume-up commands through a transport of message type T. Each command is
 * built and checked by the injected request provider and run through the base class's setData,
 * which returns a Completable.
 */
package com.rentenia.sdk.android.api.audio.data.volumeControl

import com.rentenia.sdk.android.api.audio.data.volumeControl.requestProvider.IVolumeControlRequestProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IVolumeControlDataProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Completable as b_2

class VolumeControlRequestDataProvider<T>(
    transport: ITransport<T>,
    private val requestProvider: IVolumeControlRequestProvider<T>
) : BaseDataProvider<T>(transport), IVolumeControlDataProvider {

    /**
     * The volume argument goes unchanged to the provider's decreaseVolumeByRequest; this class
     * applies no range check of its own.
     */
    @Throws(MsdkException::class)
    override fun decreaseVolumeTo(volume: Int): b_2 =
        setData(
            requestProvider.decreaseVolumeByRequest(volume),
            requestProvider::decreaseVolumeByResponse
        )

    /**
     * Mirrors the decrease path, using the provider's increase request and its matching response
     * check.
     */
    @Throws(MsdkException::class)
    override fun increaseVolumeTo(volume: Int): b_2 =
        setData(
            requestProvider.increaseVolumeByRequest(volume),
            requestProvider::increaseVolumeByResponse
        )
}
