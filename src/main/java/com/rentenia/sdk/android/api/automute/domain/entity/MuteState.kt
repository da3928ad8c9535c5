/*
 * Domain two-value mute setting, converted to and from the API model by AutoMuteDataSource.
 */
package com.rentenia.sdk.android.api.automute.domain.entity

enum class MuteState {
    MUTE,
    UNMUTE
}
