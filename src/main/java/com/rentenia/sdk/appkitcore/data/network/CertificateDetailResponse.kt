/*
 * Holds one domain's pin entry, which Moshi reads from the JSON field named hash.
 */
package com.rentenia.sdk.appkitcore.data.network

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CertificateDetailResponse(
    @Json(name = "hash")
    val hash: String
)
