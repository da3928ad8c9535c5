/*
 * Holds a group personalization preset as one string payload.
 */
package io.mimi.sdk.core.api.group

public data class GroupPersonalizationPresetResponseDto(
    val payload: String,
)
