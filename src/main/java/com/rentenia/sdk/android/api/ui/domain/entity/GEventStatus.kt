package com.rentenia.sdk.android.api.ui.domain.entity

/**
 * One head gesture with the button event it triggers and whether that binding is enabled.
 */
data class GEventStatus(val gEvent: GEvents, val hEvent: HEvents, val status: State)
