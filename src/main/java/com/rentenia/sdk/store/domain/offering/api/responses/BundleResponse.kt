/*
 * Moshi model of a bundle JSON object. name, title, description, imageURI, isFreeOfCharge and
 * orderNumber are required and non-null; the rest may be null or absent. The keys imageURI and
 * orderNumber map to the properties imageUri and order. features nests ExperienceResponse objects,
 * and story nests a StoryResponse.
 */
package com.rentenia.sdk.store.domain.offering.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BundleResponse(
    @Json(name = "bundleId")
    val bundleId: String?,
    @Json(name = "categoryId")
    val categoryId: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "imageURI")
    val imageUri: String,
    @Json(name = "isFreeOfCharge")
    val isFreeOfCharge: Boolean,
    @Json(name = "status")
    val status: String?,
    @Json(name = "features")
    val features: List<ExperienceResponse>?,
    @Json(name = "orderNumber")
    val order: Int,
    @Json(name = "premiumBundleId")
    val premiumBundleId: String?,
    @Json(name = "publisher")
    val publisher: String?,
    @Json(name = "story")
    val story: StoryResponse?
)
