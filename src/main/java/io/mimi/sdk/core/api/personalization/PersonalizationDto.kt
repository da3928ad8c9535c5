/*
 * Moshi model of the personalization response: a preset holding the payload string that the client
 * reads.
 */
package io.mimi.sdk.core.api.personalization

import com.squareup.moshi.Json

data class PersonalizationDto(@Json(name = "preset") val preset: PersonalizationPresetDto) {
    data class PersonalizationPresetDto(@Json(name = "payload") val payload: String)
}
