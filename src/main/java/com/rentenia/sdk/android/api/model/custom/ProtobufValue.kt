package com.rentenia.sdk.android.api.model.custom

/**
 * Describes an editable protobuf field of a custom command: its kind and the value it starts with.
 */
interface ProtobufValue {
    val type: ProtobufType
    val defaultValue: Any?
}
