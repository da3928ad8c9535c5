/*
 * Maps the JSON object under the "up" preset key to its non-null payload string.
 */
package io.mimi.sdk.core.api.personalization.updownpreset

import com.squareup.moshi.Json

data class UpDto(
    @Json(name = "payload") val payload: String,
)
