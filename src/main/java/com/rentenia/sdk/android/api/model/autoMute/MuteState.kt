/*
 * Two-value enum telling whether the mute setting is on or off.
 */
package com.rentenia.sdk.android.api.model.autoMute

enum class MuteState {

    MUTE,
    UNMUTE
}
