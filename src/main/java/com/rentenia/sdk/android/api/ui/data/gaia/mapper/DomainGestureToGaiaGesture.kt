/*
 * Converts a domain Gesture to the GAIA gesture used on the device, and returns null for gestures
 * that have no GAIA equivalent.
 */
package com.rentenia.sdk.android.api.ui.data.gaia.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture as GaiaGesture
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gestures as GaiaGestureType
import javax.inject.Inject

class DomainGestureToGaiaGesture @Inject constructor() : Mapper<Gesture, GaiaGesture?> {

    override fun map(data: Gesture): GaiaGesture? {
        return when (data) {
            Gesture.CLICK -> GaiaGestureType.TAP
            Gesture.CLICK2 -> GaiaGestureType.DOUBLE_TAP
            // HOLD and HOLD_UP both become LONG_PRESS, so GaiaGestureMapper maps it back as
            // HOLD_UP and never as HOLD.
            Gesture.HOLD,
            Gesture.HOLD_UP -> GaiaGestureType.LONG_PRESS

            Gesture.HOLD2 -> GaiaGestureType.EXTENDED_LONG_PRESS

            else -> null
        }
    }
}
