package com.rentenia.sdk.android.api.customCommand.feature.model

import com.rentenia.sdk.android.api.model.custom.ProtobufType
import com.rentenia.sdk.android.api.model.custom.ProtobufValue

/**
 * Describes a protobuf field of type BYTES in a custom command's field list; the default is the
 * protobuf default for that type.
 */
class ProtobufBytes : ProtobufValue {
    override val defaultValue = ByteArray(0)
    override val type: ProtobufType = ProtobufType.BYTES

    override fun equals(other: Any?): Boolean = other is ProtobufBytes

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = "ProtobufBytes"
}
