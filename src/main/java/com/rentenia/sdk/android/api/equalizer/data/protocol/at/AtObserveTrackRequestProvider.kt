/*
 * Recognizes track-info messages from the device and parses artist, title and album out of them.
 * No subscribe request exists, so subscribeTrackInfoRequest returns null. isTrackInfoMessage is
 * the filter and getTrackInfo the parser, and getTrackInfo does not check the marker itself.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.at

import android.util.Base64

import com.rentenia.sdk.android.api.equalizer.data.IObserveTrackRequestProvider
import com.rentenia.sdk.android.api.equalizer.domain.entity.Track
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.at.BaseAtProvider

import javax.inject.Inject

class AtObserveTrackRequestProvider @Inject constructor()
    : BaseAtProvider(), IObserveTrackRequestProvider<ByteArray> {
    override fun subscribeTrackInfoRequest(): IRequest<ByteArray>? {
        // subscribing to track info isn't supported, so there is no request
        return null
    }

    override fun isTrackInfoMessage(bytes: ByteArray): Boolean {
        return bytes.toString(Charsets.UTF_8).contains(".UIAUDIO:trackinfo")
    }

    override fun getTrackInfo(bytes: ByteArray): Track {
        var track = Track()
        val parsedData = String(bytes, Charsets.UTF_8).split(",").toTypedArray()
        // The last three comma-separated fields are artist, title and album. For example, 5 fields
        // give indices 2, 3 and 4, while three or fewer fields return the empty Track().
        if (parsedData.size > 3) {
            val artistCount = parsedData.size - 3
            val titleCount = parsedData.size - 2
            val albumCount = parsedData.size - 1
            track = Track(
                    decodeBase64Data(extractData(parsedData[artistCount])),
                    decodeBase64Data(extractData(parsedData[titleCount])),
                    decodeBase64Data(extractData(parsedData[albumCount])))
        }
        return track
    }

    private fun decodeBase64Data(value: String): String {
        // The text is decoded with Base64.DEFAULT and the bytes are read as UTF-8. Malformed
        // Base64 makes Base64.decode throw IllegalArgumentException.
        return String(Base64.decode(value, Base64.DEFAULT), Charsets.UTF_8)
    }

    /**
     * Drops one character at each end, so a 6-character field keeps characters 1 to 4. A field
     * shorter than two characters makes substring throw.
     */
    private fun extractData(value: String): String {
        return value.substring(1, value.length - 1)
    }
}
