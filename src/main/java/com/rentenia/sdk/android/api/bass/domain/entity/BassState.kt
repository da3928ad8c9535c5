/*
 * Holds the bass on/off state, raw level and percentage, each of which may be null.
 */
package com.rentenia.sdk.android.api.bass.domain.entity

data class BassState(val state: State?, val level: Int?, val levelPercentage: Int?)
