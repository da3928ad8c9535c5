/*
 * Maps a string to IxmeLin: an empty string gives Default, and anything else, even a lone space,
 * gives Custom holding that text.
 */
package com.rentenia.sdk.android.api.system.mapper

import com.rentenia.sdk.android.api.model.system.IxmeLin
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

class IxmeLinMapper @Inject constructor() : Mapper<String, IxmeLin> {
    override fun map(data: String) =
        if (data.isNotEmpty()) IxmeLin.Custom(data) else IxmeLin.Default
}
