/*
 * Parses a firmware event string into an Event by comparing it with each lowercased enum name.
 */
package com.rentenia.sdk.android.api.ui.data.at.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.Event
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class StringEventMapper @Inject constructor() : Mapper<String, Event> {

    override fun map(data: String): Event {
        // No match, including uppercase input, throws MsdkException.
        return Event.entries.firstOrNull { it.name.lowercase() == data }
                ?: throw MsdkException("Event $data not supported")
    }
}
