package com.rentenia.sdk.android.api.customCommand.feature.model

import com.rentenia.sdk.android.api.model.custom.ProtobufType
import com.rentenia.sdk.android.api.model.custom.ProtobufValue

/**
 * Describes a protobuf field of type INTEGER in a custom command's field list; the default is the
 * protobuf default for that type.
 */
class ProtobufInteger : ProtobufValue {
    override val defaultValue = 0
    override val type: ProtobufType = ProtobufType.INTEGER

    override fun equals(other: Any?): Boolean = other is ProtobufInteger

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = "ProtobufInteger"
}
