package com.rentenia.sdk.android.api.model.gesture

/**
 * Whether head gestures are enabled, and the state of each gesture-action pairing.
 */
data class GesturesState(val isEnabled: Boolean, val gestures: List<GEventStatus>)
