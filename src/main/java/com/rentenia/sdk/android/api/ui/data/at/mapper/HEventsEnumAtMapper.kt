/*
 * Maps HEvents to firmware names, preferring fwName and otherwise lowercasing the name with
 * underscores turned into dots; reverseMap re-encodes each entry to find a match.
 */
package com.rentenia.sdk.android.api.ui.data.at.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.HEvents
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class HEventsEnumAtMapper @Inject constructor() : Mapper<HEvents?, String> {

    override fun map(data: HEvents?): String {
        // A null input throws MsdkException instead of yielding a string.
        return data?.let { it.fwName ?: it.name.lowercase().replace("_", ".") }
                ?: throw MsdkException("HEvents is not supported")
    }

    override fun reverseMap(data: String): HEvents? {
        return HEvents.entries.firstOrNull { map(it) == data }
    }
}
