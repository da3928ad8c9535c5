/*
 * Converts each RtpData packet into the public StreamData model. It copies the payload, metadata
 * flag, block count, block size and byte total field for field, with no checks or transformation.
 */
package com.rentenia.sdk.android.udc.data.rtp

import com.rentenia.sdk.android.api.model.udc.StreamData
import com.rentenia.sdk.android.rtp.RtpData
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class RtpDataMapper @Inject constructor() : Mapper<RtpData, StreamData> {
    override fun map(data: RtpData): StreamData = StreamData(
        data = data.data,
        isMetadata = data.isMetadata,
        blockCount = data.blockCount,
        blockSize = data.blockSize,
        bytesTotal = data.bytesTotal
    )
}
