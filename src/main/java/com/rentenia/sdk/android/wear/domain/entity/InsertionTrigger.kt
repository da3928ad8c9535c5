/*
 * Trigger flags parsed from a reply; transparency defaults to null when absent.
 */
package com.rentenia.sdk.android.wear.domain.entity

data class InsertionTrigger(
    val autoPlayPause: Boolean,
    val transparency: Boolean? = null
)
