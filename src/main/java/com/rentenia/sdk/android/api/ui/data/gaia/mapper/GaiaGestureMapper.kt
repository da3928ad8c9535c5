/*
 * Converts a GAIA gesture reported by the device into a domain Gesture, or returns null when the
 * domain has no matching gesture.
 */
package com.rentenia.sdk.android.api.ui.data.gaia.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture as GaiaGesture
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gestures as GaiaGestureType
import javax.inject.Inject

class GaiaGestureMapper @Inject constructor() : Mapper<GaiaGesture, Gesture?> {

    override fun map(data: GaiaGesture): Gesture? {
        return when (data) {
            GaiaGestureType.TAP -> Gesture.CLICK
            GaiaGestureType.DOUBLE_TAP -> Gesture.CLICK2
            // Both press lengths collapse to HOLD_UP, so the domain cannot tell a long press from
            // an extended one. This is not the inverse of DomainGestureToGaiaGesture, which sends
            // HOLD2 to EXTENDED_LONG_PRESS.
            GaiaGestureType.LONG_PRESS,
            GaiaGestureType.EXTENDED_LONG_PRESS -> Gesture.HOLD_UP

            // Swipe gestures have no domain counterpart
            GaiaGestureType.SWIPE_UP,
            GaiaGestureType.SWIPE_DOWN,
            GaiaGestureType.TAP_AND_SWIPE_UP,
            GaiaGestureType.TAP_AND_SWIP_DOWN -> null

            else -> null
        }

    }
}
