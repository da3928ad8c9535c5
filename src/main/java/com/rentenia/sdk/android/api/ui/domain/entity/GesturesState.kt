/*
 * Holds one enabled flag together with a list of GEventStatus values.
 */
package com.rentenia.sdk.android.api.ui.domain.entity

data class GesturesState(val isEnabled: Boolean, val gestures: List<GEventStatus>)
