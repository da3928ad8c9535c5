/*
 * Parses a gesture string into a Gesture by matching lowercased enum names, throwing MsdkException
 * when nothing matches.
 */
package com.rentenia.sdk.android.api.ui.data.at.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class AtGestureMapper @Inject constructor() : Mapper<String, Gesture> {

    override fun map(data: String): Gesture {
        // Matching is exact against the lowercased name, so uppercase input throws.
        return Gesture.entries.firstOrNull { it.name.lowercase() == data }
            ?: throw MsdkException("Gesture $data not supported")
    }
}
