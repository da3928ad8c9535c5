package com.rentenia.sdk.android.api.model.fota

/**
 * How the firmware image is transferred: in the foreground, in the background, or adapting to
 * the link.
 */
enum class FotaMode {
    ACTIVE,
    BACKGROUND,
    ADAPTIVE
}
