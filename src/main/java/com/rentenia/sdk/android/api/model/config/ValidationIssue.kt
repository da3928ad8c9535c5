package com.rentenia.sdk.android.api.model.config

import android.os.Parcelable

/**
 * A problem found while validating a [DeviceConfig.Builder].
 */
interface ValidationIssue : Parcelable {
    val message: String
}
