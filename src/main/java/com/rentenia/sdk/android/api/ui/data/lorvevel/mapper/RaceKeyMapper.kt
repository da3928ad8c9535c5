/*
 * Converts Key values to a one-byte code and back, and POWER, as 0, is the only key either
 * direction accepts.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class RaceKeyMapper @Inject constructor() : Mapper<Key, Byte> {

    override fun map(data: Key): Byte = when (data) {
        Key.POWER -> 0
        else -> throw MsdkException("Key $data not supported")
    }

    /**
     * Every byte other than 0 throws MsdkException.
     */
    override fun reverseMap(data: Byte): Key = when (data) {
        0.toByte() -> Key.POWER
        else -> throw MsdkException("Key $data not supported")
    }
}
