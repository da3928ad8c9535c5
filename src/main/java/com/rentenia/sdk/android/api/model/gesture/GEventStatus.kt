package com.rentenia.sdk.android.api.model.gesture

import com.rentenia.sdk.android.api.model.common.State

/**
 * Whether the pairing of head gesture [gEvent] with action [hEvent] is on.
 */
data class GEventStatus(val gEvent: GEvents, val hEvent: HEvents, val status: State)
