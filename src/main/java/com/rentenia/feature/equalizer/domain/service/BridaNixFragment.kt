/*
 * Pairs a fragment with the view id the mediator generates for it.
 */
package com.rentenia.feature.equalizer.domain.service

import androidx.fragment.app.Fragment

data class BridaNixFragment(
    val fragment: Fragment,
    val id: Int
)
