/*
 * Decodes one JSON object that pairs a category id with its order number; both values are required
 * and non-nullable.
 */
package com.rentenia.sdk.appkitcore.data.experienceConfiguration.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ExperienceConfigurationCategoryOrderResponse(
    @Json(name = "categoryId") val categoryId: String,
    @Json(name = "orderNumber") val orderNumber: Int
)
