package com.rentenia.sdk.android.api.audio.data.volumeControl.requestProvider

import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.race.BaseRaceProvider

/**
 * Volume steps over RACE: the media volume action is sent with the inject/invoke command
 * (0x0111); the action's second byte, zero for a single press, carries the number of steps
 * (0 to 255).
 */
internal class VolumeControlRaceRequestProvider : BaseRaceProvider(), IVolumeControlRequestProvider<ByteArray> {

    override fun increaseVolumeByRequest(volume: Int): IRequest<ByteArray> =
        getRequest(INJECT_INVOKE_ID, byteArrayOf(MEDIA_VOLUME_UP, steps(volume)))

    override fun increaseVolumeByResponse(data: ByteArray): Boolean =
        isRaceResponseSuccessful(data, INJECT_INVOKE_ID)

    override fun decreaseVolumeByRequest(volume: Int): IRequest<ByteArray> =
        getRequest(INJECT_INVOKE_ID, byteArrayOf(MEDIA_VOLUME_DOWN, steps(volume)))

    override fun decreaseVolumeByResponse(data: ByteArray): Boolean =
        isRaceResponseSuccessful(data, INJECT_INVOKE_ID)

    private fun steps(volume: Int): Byte = volume.coerceIn(0, 0xFF).toByte()

    private companion object {
        val INJECT_INVOKE_ID = byteArrayOf(0x01, 0x11)
        const val MEDIA_VOLUME_UP: Byte = 0x0a
        const val MEDIA_VOLUME_DOWN: Byte = 0x0b
    }
}
