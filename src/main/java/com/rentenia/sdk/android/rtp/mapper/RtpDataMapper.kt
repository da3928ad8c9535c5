/*
 * Flattens a parsed RTP packet into an RtpData value by copying the marker flag, header fields,
 * extension counts and payload.
 */
package com.rentenia.sdk.android.rtp.mapper

import com.rentenia.sdk.android.rtp.RtpData
import com.rentenia.sdk.android.rtp.RtpPacket
import com.rentenia.sdk.android.utils.mapper.Mapper

class RtpDataMapper : Mapper<RtpPacket, RtpData> {
  override fun map(data: RtpPacket): RtpData {
    return RtpData(
      isMetadata = data.isMetadata,
      sid = data.header.ssrc,
      timestamp = data.header.timestamp,
      sequenceNumber = data.header.sequenceNumber,
      blockCount = data.headerExtension?.blockCount ?: -1,
      blockSize = data.headerExtension?.blockSize ?: -1,
      bytesTotal = data.headerExtension?.bytesCount ?: -1,
      data = data.payload
    )
  }
}
