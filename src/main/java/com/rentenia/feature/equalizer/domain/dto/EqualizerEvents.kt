/*
 * Defines the closed set of equalizer events; Dismiss is the only one declared.
 */
package com.rentenia.feature.equalizer.domain.dto

sealed interface EqualizerEvents {

    object Dismiss : EqualizerEvents
}
