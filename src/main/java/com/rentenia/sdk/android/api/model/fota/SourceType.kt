package com.rentenia.sdk.android.api.model.fota

/**
 * Where the firmware image is: one file for the device, or one file per earbud.
 */
sealed class SourceType {

    /** True for one image for the whole device. */
    val isSingle: Boolean
        get() = this is Single

    data class Single(val path: String) : SourceType()

    data class Double(val left: String, val right: String) : SourceType()
}
