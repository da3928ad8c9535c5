/*
 * Reads a gender name sent as raw bytes and resolves it to a Gender constant, whatever the case of
 * the letters.
 */
package com.rentenia.sdk.android.api.device.data.mapper

import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class GenderMapper @Inject constructor() : Mapper<ByteArray, Gender> {

    override fun map(data: ByteArray): Gender {
        try {
            // For example, the bytes of "left" decode to "left", uppercase to "LEFT" and give
            // Gender.LEFT. Any name that is not a constant fails here.
            return Gender.valueOf(data.toString(Charsets.UTF_8).uppercase())
        } catch (e: Exception) {
            // Every failure, including one from valueOf, surfaces as this MsdkException, and the
            // original exception is not attached.
            throw MsdkException("Gender not supported")
        }

    }
}
