/*
 * Converts Gesture values to single-byte codes and back, with the two tables kept as exact
 * inverses of each other.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class RaceGestureMapper @Inject constructor() : Mapper<Gesture, Byte> {

    /**
     * Codes run 0 to 3, then 5 and 6, leaving 4 unused; any other gesture throws MsdkException
     * rather than getting a default.
     */
    override fun map(data: Gesture): Byte = when (data) {
        Gesture.CLICK -> 0
        Gesture.HOLD -> 1
        Gesture.HOLD_UP -> 2
        Gesture.HOLD2 -> 3
        Gesture.CLICK2 -> 5
        Gesture.CLICK3 -> 6
        else -> throw MsdkException("Gesture $data not supported")
    }

    /**
     * Byte 4 or any value outside the six codes throws.
     */
    override fun reverseMap(data: Byte): Gesture = when (data) {
        0.toByte() -> Gesture.CLICK
        1.toByte() -> Gesture.HOLD
        2.toByte() -> Gesture.HOLD_UP
        3.toByte() -> Gesture.HOLD2
        5.toByte() -> Gesture.CLICK2
        6.toByte() -> Gesture.CLICK3
        else -> throw MsdkException("Gesture $data not supported")
    }
}
