package com.rentenia.sdk.android.api.model.custom

/**
 * Kinds of protobuf field a custom command can edit.
 */
enum class ProtobufType {
    BOOLEAN,
    INTEGER,
    FLOAT,
    STRING,
    BYTES,
    ENUM,
    MESSAGE,
    /** A repeated field. */
    ARRAY
}
