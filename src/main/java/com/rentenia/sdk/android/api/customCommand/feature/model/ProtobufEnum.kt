/*
 * Models an enum-typed ProtobufValue whose allowed names are held in list.
 */
package com.rentenia.sdk.android.api.customCommand.feature.model

import com.rentenia.sdk.android.api.model.custom.ProtobufType
import com.rentenia.sdk.android.api.model.custom.ProtobufValue

data class ProtobufEnum(val list: List<String>) : ProtobufValue {
    /**
     * Uses the first name as the default, or an empty string when list is empty, so an empty list
     * does not cause an index error.
     */
    override val defaultValue: String = if (list.isEmpty()) "" else list[0]
    override val type: ProtobufType = ProtobufType.ENUM
}
