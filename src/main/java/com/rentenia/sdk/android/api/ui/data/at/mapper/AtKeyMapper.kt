/*
 * Resolves a key string to the Key whose getName() equals it exactly, throwing MsdkException for
 * anything else.
 */
package com.rentenia.sdk.android.api.ui.data.at.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class AtKeyMapper @Inject constructor() : Mapper<String, Key> {

    /**
     * Lookup is a linear scan in which the first match wins.
     */
    override fun map(data: String): Key =
            Key.entries.firstOrNull { it.getName() == data }
                    ?: throw MsdkException("Key $data not supported")
}
