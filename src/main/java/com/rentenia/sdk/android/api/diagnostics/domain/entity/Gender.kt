package com.rentenia.sdk.android.api.diagnostics.domain.entity

/**
 * Side of the headset a diagnostics query is addressed to. Names match the public
 * model.feature.Gender (the mappers look up by name); LEFT and RIGHT also match the protobuf.
 */
enum class Gender {
    LEFT,
    RIGHT,
    OTHER
}
