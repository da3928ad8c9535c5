/*
 * Pairs a bundle identifier with an app version string.
 */
package com.dorririx.data.model

import androidx.annotation.Keep

@Keep
internal data class BundleMetadata(
    val bundleIdentifier: String,
    val appVersion: String,
)
