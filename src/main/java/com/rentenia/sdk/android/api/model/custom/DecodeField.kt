package com.rentenia.sdk.android.api.model.custom

/**
 * A decoded custom command: the request as a JSON template ([decodedProtobuf]), and its editable
 * fields by name (usually [ProtobufValue]s).
 */
data class DecodeField(
    val decodedProtobuf: String,
    val fields: Map<out String, Any?>
)
