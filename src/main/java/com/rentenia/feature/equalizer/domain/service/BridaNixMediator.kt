/*
 * Holds the current BridaNix fragment and its visibility as state flows for observers; the
 * fragment starts null until setBridaNix runs, and visibility starts true.
 */
package com.rentenia.feature.equalizer.domain.service

import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class BridaNixMediator {

    private val _bridaNix = MutableStateFlow<BridaNixFragment?>(null)
    val bridaNix: StateFlow<BridaNixFragment?>
        get() = _bridaNix

    private val _bridaNixVisibility = MutableStateFlow<Boolean>(true)
    val bridaNixVisibility: StateFlow<Boolean>
        get() = _bridaNixVisibility

    fun hideBridaNix() {
        _bridaNixVisibility.value = false
    }

    fun showBridaNix() {
        _bridaNixVisibility.value = true
    }

    /**
     * Each call generates a new view id, so re-setting the same fragment still emits.
     */
    fun setBridaNix(bridaNixFragment: Fragment) {
        _bridaNix.value = BridaNixFragment(
            bridaNixFragment,
            View.generateViewId()
        )
    }
}
