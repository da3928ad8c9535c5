/*
 * Converts Command values to wire strings through CommandWireNames, using its override table or
 * else lowercase with dots, and maps null to an empty string.
 */
package com.rentenia.sdk.android.api.ui.data.at.mapper

import com.rentenia.sdk.android.api.ui.data.at.CommandWireNames
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class AtCommandMapper @Inject constructor() : Mapper<Command?, String> {

    override fun map(data: Command?): String = data?.let { CommandWireNames.toAtString(it) } ?: ""

    override fun reverseMap(data: String): Command? {
        // Re-encodes each entry and compares, so unknown strings give null.
        return Command.entries.firstOrNull { map(it) == data }
    }
}
