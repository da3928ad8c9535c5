/*
 * Holds a story's two required URIs, read from the JSON keys thumbnailURI and videoURI.
 */
package com.rentenia.sdk.store.domain.offering.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryResponse(
    @Json(name = "thumbnailURI")
    val thumbnailUri: String,
    @Json(name = "videoURI")
    val videoUri: String
)
