/*
 * Moshi model of an assets JSON object with two required, non-null URI strings: paywallURI and
 * successURI.
 */
package com.rentenia.sdk.store.domain.offering.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetsResponse(
    @Json(name = "paywallURI")
    val paywallURI: String,
    @Json(name = "successURI")
    val successURI: String
)
