package com.rentenia.sdk.android.api.customCommand.feature.model

import com.rentenia.sdk.android.api.model.custom.ProtobufType
import com.rentenia.sdk.android.api.model.custom.ProtobufValue

/**
 * Describes a protobuf field of type BOOLEAN in a custom command's field list; the default is the
 * protobuf default for that type.
 */
class ProtobufBoolean : ProtobufValue {
    override val defaultValue = false
    override val type: ProtobufType = ProtobufType.BOOLEAN

    override fun equals(other: Any?): Boolean = other is ProtobufBoolean

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = "ProtobufBoolean"
}
