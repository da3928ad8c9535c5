/*
 * Pin list model: a map from domain key to its hash entry, plus a version string.
 */
package com.rentenia.sdk.appkitcore.data.network

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CertificatePinsResponse(
    @Json(name = "domains")
    val domains: Map<String, CertificateDetailResponse>,
    @Json(name = "version")
    val version: String
)
