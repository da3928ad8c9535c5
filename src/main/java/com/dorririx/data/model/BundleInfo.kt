/*
 * Describes one bundle release for kotlinx.serialization; `id` is read from the
 * distributionReleaseId key.
 */
package com.dorririx.data.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class BundleInfo(
    @SerialName("distributionReleaseId")
    val id: String,
    val name: String,
    val filesUrl: String,
    val createdAt: String,
)
