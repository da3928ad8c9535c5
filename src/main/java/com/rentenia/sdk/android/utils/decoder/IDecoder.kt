package com.rentenia.sdk.android.utils.decoder

/**
 * Decodes compressed audio frames (e.g. Opus from the headset microphone) into PCM.
 */
interface IDecoder {

    /** The decoded PCM of one frame, or null when the frame could not be decoded. */
    fun decode(inputNotNullData: ByteArray): ByteArray?

    /** Releases the codec. */
    fun clear()
}
