/*
 * Builds a BravonixSubgroup from a vendor LE Audio subgroup. It stores the index as a string,
 * decodes three metadata entries to text, and keeps the whole metadata map with stringified keys.
 */
package com.rentenia.sdk.android.bravonix.data.lorvevel

import com.lorvevel.sdk.api.message.LorvevelLeAudioSubGroup
import com.rentenia.sdk.android.api.model.bravonix.BravonixSubgroup
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class LorvevelSubgroupMapper @Inject constructor() : Mapper<LorvevelLeAudioSubGroup, BravonixSubgroup> {
    override fun map(data: LorvevelLeAudioSubGroup): BravonixSubgroup {
        return BravonixSubgroup(
            data.index.toString(),
            data.metadata?.get(4)?.let { String(it as ByteArray) },
            data.metadata?.get(3)?.let { String(it as ByteArray) },
            data.metadata?.get(7)?.let { String(it as ByteArray) },
            data.metadata?.mapKeys { it.key.toString() } ?: emptyMap(),
        )
    }
}
