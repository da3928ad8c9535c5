/*
 * Builds and parses RACE byte-array commands that read and write ANC gain, using the injected
 * GainRange to convert between raw gain bytes and a numeric gain. A read decodes a two-byte value
 * from the reply into the shared Filter.ANC1 entry. A write rejects non-ANC filters and repeats
 * the converted bytes four times in its payload. Both parsers throw MsdkException when the reply
 * fails its status check.
 */
package com.rentenia.sdk.android.api.audio.data.ancGain.requestProvider

import android.annotation.SuppressLint
import com.rentenia.sdk.android.api.audio.data.common.RaceCommand
import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import com.rentenia.sdk.android.api.model.common.GainRange
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.race.BaseRaceProvider

internal class AncGainRaceRequestProvider(private val gainRange: GainRange) : BaseRaceProvider(), IAncGainRequestProvider<ByteArray> {
    override fun getAncGainRequest(): IRequest<ByteArray> {
        return getRequest(RaceCommand.audioId, RaceCommand.writeGainPayload)
    }

    @SuppressLint("VisibleForTests")
    override fun getAncGainResponse(data: ByteArray): Filter {
        // A reply is decoded only if it passes the shared RACE check, which reads its status at
        // index 6; any other reply falls through to the MsdkException below.
        if (isRaceResponseSuccessful(data, RaceCommand.audioId, byteArrayOf(13), 7, responseStatusIndex = 6)) {
            // Gain value is stored in bytes 8..9 of the response
            val values = data.copyOfRange(8, 10)
            // Filter is an enum, so this assignment changes the gain on the single ANC1 constant
            // that every holder sees, and a read is always reported as ANC1.
            Filter.ANC1.gain = gainRange.convert(values)
            return Filter.ANC1
        }
        throw MsdkException("Response is unsuccessful")
    }

    override fun setAncGainRequest(filter: Filter): IRequest<ByteArray> {
        // The range compares filterNumber values, so ANC1, ANC3 and any filter numbered between
        // them pass; every other filter throws before a request is built.
        if (filter.filterNumber !in Filter.ANC1.filterNumber..Filter.ANC3.filterNumber) throw MsdkException("Filter not ANC")
        val x = gainRange.convert(filter.gain)
        return getRequest(RaceCommand.audioId, RaceCommand.writeGainToNvKeyPayload + x + x + x + x)
    }

    override fun setAncGainResponse(data: ByteArray): Boolean {
        // Passing throwExceptionIfFalse = false lets both reply variants be checked without the
        // first check throwing; the method throws only when neither variant matches.
        val successV1 = isRaceResponseSuccessful(data, RaceCommand.audioId, byteArrayOf(14), 7, responseStatusIndex = 6, throwExceptionIfFalse = false)
        val successV2 = isRaceResponseSuccessful(data, RaceCommand.audioId, byteArrayOf(15), 7, responseStatusIndex = 6, throwExceptionIfFalse = false)

        if (!successV1 && !successV2) {
            throw MsdkException("Response wasn't successful")
        }
        return true
    }

}
