package com.rentenia.sdk.android.api.customCommand.feature.model

import com.rentenia.sdk.android.api.model.custom.ProtobufType
import com.rentenia.sdk.android.api.model.custom.ProtobufValue

/**
 * Describes a repeated protobuf field in a custom command's field list; it defaults to an empty
 * list.
 */
class ProtobufArray : ProtobufValue {
    override val defaultValue: List<Any> = emptyList()
    override val type: ProtobufType = ProtobufType.ARRAY

    override fun equals(other: Any?): Boolean = other is ProtobufArray

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = "ProtobufArray"
}
