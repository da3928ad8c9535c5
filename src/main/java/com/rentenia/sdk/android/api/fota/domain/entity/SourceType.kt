package com.rentenia.sdk.android.api.fota.domain.entity

/**
 * Where the firmware image comes from: one file for both sides, or one file per side. [path] is the
 * first (or only) file; providers that update from one image use it.
 */
sealed class SourceType {

    abstract val path: String

    data class Single(override val path: String) : SourceType()

    data class Double(val left: String, val right: String) : SourceType() {
        override val path: String
            get() = left
    }
}
