package com.rentenia.sdk.android.api.customCommand.feature.model

import com.rentenia.sdk.android.api.model.custom.ProtobufType
import com.rentenia.sdk.android.api.model.custom.ProtobufValue

/**
 * Describes a protobuf field of type STRING in a custom command's field list; the default is the
 * protobuf default for that type.
 */
class ProtobufString : ProtobufValue {
    override val defaultValue = ""
    override val type: ProtobufType = ProtobufType.STRING

    override fun equals(other: Any?): Boolean = other is ProtobufString

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = "ProtobufString"
}
