package com.rentenia.sdk.android.api.audio.data.volumeControl.requestProvider

import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.at.BaseAtProvider

/**
 * Volume steps over AT: the volume keyword is injected through the UI command
 * ("AT.UI=inject,keyword_vol_up,<steps>"), the number of steps riding as its argument.
 */
internal class VolumeControlAtRequestProvider : BaseAtProvider(), IVolumeControlRequestProvider<ByteArray> {

    override fun increaseVolumeByRequest(volume: Int): IRequest<ByteArray> =
        getRequest("$INJECT,$VOLUME_UP,$volume")

    override fun increaseVolumeByResponse(data: ByteArray): Boolean =
        handleResponse(data, false, { isSuccess(data) }, "Volume could not be increased")

    override fun decreaseVolumeByRequest(volume: Int): IRequest<ByteArray> =
        getRequest("$INJECT,$VOLUME_DOWN,$volume")

    override fun decreaseVolumeByResponse(data: ByteArray): Boolean =
        handleResponse(data, false, { isSuccess(data) }, "Volume could not be decreased")

    companion object {
        private const val INJECT = "AT.UI=inject"
        private const val VOLUME_UP = "keyword_vol_up"
        private const val VOLUME_DOWN = "keyword_vol_down"

        /** increaseVolumeByResponse's success step: the response lines are not read. */
        @JvmStatic
        fun handleResponseFields(provider: VolumeControlAtRequestProvider, data: ByteArray, fields: List<String>): Boolean =
            provider.isSuccess(data)

        /** decreaseVolumeByResponse's success step: the response lines are not read. */
        @JvmStatic
        fun handleDefaultResponseFields(provider: VolumeControlAtRequestProvider, data: ByteArray, fields: List<String>): Boolean =
            provider.isSuccess(data)
    }
}
