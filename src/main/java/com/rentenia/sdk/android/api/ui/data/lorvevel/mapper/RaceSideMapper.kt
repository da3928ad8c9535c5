/*
 * Converts Side to a one-byte code and back, with LEFT as 1 and RIGHT as 2.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class RaceSideMapper @Inject constructor() : Mapper<Side, Byte> {

    /**
     * Any other Side throws MsdkException instead of getting a default.
     */
    override fun map(data: Side): Byte = when (data) {
        Side.RIGHT -> 2.toByte()
        Side.LEFT -> 1.toByte()
        else -> throw MsdkException("Side $data not supported")
    }

    /**
     * Byte 0 and any value other than 1 or 2 throw.
     */
    override fun reverseMap(data: Byte): Side = when (data) {
        2.toByte() -> Side.RIGHT
        1.toByte() -> Side.LEFT
        else -> throw MsdkException("Side $data not supported")
    }
}
