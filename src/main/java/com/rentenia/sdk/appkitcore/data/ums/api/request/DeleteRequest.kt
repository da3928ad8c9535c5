/*
 * Request body that Moshi writes with the authToken property under the JSON key AccessToken.
 */
package com.rentenia.sdk.appkitcore.data.ums.api.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeleteRequest(
    @Json(name = "AccessToken")
    val authToken: String
)
