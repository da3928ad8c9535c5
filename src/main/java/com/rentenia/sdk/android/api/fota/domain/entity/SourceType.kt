package com.rentenia.sdk.android.api.fota.domain.entity

/**
 * Where the firmware image comes from: one file for both sides, or one file per side.
 */
sealed class SourceType {

    data class Single(val path: String) : SourceType()

    data class Double(val left: String, val right: String) : SourceType()
}
