/*
 * The top-level offering payload holds a version, an app id, and lists of bundles, promotions and
 * filters. The JSON key appId fills brandId, and all five are non-null.
 */
package com.rentenia.sdk.store.domain.offering.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetOfferingResponse(

    @Json(name = "version")
    val version: String,

    @Json(name = "appId")
    val brandId: String,

    @Json(name = "bundles")
    val bundles: List<BundleResponse>,

    @Json(name = "promotions")
    val promotions: List<PromotionResponse>,

    @Json(name = "filters")
    val filters: List<FilterResponse>
)
