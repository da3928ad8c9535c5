/*
 * Maps the JSON object under the "default" preset key to its non-null payload string.
 */
package io.mimi.sdk.core.api.personalization.updownpreset

import com.squareup.moshi.Json

data class DefaultDto(
    @Json(name = "payload") val payload: String,
)
