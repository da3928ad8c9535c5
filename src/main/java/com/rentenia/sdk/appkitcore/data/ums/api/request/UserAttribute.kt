/*
 * One Name/Value pair inside SignupRequest's UserAttributes array.
 */
package com.rentenia.sdk.appkitcore.data.ums.api.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * name defaults to email, so only the value is required.
 */
@Keep
@JsonClass(generateAdapter = true)
data class UserAttribute(
    @Json(name = "Name")
    val name: String = "email",
    @Json(name = "Value")
    val value: String,
)
