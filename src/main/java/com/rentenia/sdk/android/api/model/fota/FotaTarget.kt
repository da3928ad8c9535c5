package com.rentenia.sdk.android.api.model.fota

/**
 * Whether a firmware update goes to one device or to both earbuds.
 */
enum class FotaTarget {
    DUAL,
    SINGLE
}
