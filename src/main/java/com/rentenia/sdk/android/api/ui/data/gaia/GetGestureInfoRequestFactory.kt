/*
 * Builds Gaia get-gesture-info requests for the read kinds only, and throws for set and reset
 * kinds to send callers to the dedicated factories.
 */
package com.rentenia.sdk.android.api.ui.data.gaia

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureInfo as GestureKey
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetGestureInfoRequest as GetInfoRequest
import com.qualcomm.qti.gaiaclient.core.requests.core.Request as Request2
import javax.inject.Inject

class GetGestureInfoRequestFactory @Inject constructor() {

    //Throws illegal argument exception if needed parameters are missing
    fun create(info: GestureKey, gestureId: Int? = null): Request2 {
        return  when (info) {
            // These four read kinds take no gesture id, and any gestureId passed is ignored.
            GestureKey.TOUCHPAD_CONFIGURATION, GestureKey.SUPPORTED_GESTURES, GestureKey.SUPPORTED_CONTEXTS, GestureKey.SUPPORTED_ACTIONS -> GetInfoRequest(info)
            // A missing id throws IllegalArgumentException at creation, before any request exists.
            GestureKey.GET_GESTURE_CONFIGURATION -> gestureId?.let { GetInfoRequest(info, it) }
                ?: throw IllegalArgumentException("Gesture ID must be provided for GET_GESTURE_CONFIGURATION request")
            // The when has no else, so its branches cover every GestureInfo constant; set and
            // reset always throw IllegalStateException.
            GestureKey.SET_GESTURE_CONFIGURATION -> throw IllegalStateException("Use SetGestureConfigurationRequestFactory instead.")
            GestureKey.RESET -> throw IllegalStateException("Use ResetGestureConfigurationsToDefaultsRequestFactory instead.")
        }
    }
}
