/*
 * Converts a set of GAIA gestures into a list of domain gestures through GaiaGestureMapper, and
 * logs each gesture it cannot convert.
 */
package com.rentenia.sdk.android.api.ui.data.gaia.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture as GaiaGesture
import javax.inject.Inject

class GaiaGesturesMapper @Inject constructor(
    private val gestureMapper: GaiaGestureMapper
) : Mapper<Set<GaiaGesture>, List<Gesture?>> {

    override fun map(data: Set<GaiaGesture>): List<Gesture?> {
        // mapNotNull drops each gesture that maps to null after logging it, so the returned list
        // holds no nulls even though its element type is nullable. Its order follows the set's
        // iteration order.
        return data.toMutableList().mapNotNull { gaiaAction ->
            val gesture = gestureMapper.map(gaiaAction)

            if (gesture != null) {
                gesture
            } else SdkLog.e(TAG, "Gesture mapping failed for $gaiaAction")
            gesture
        }
    }

    companion object {
        private val TAG = "GestureMapper"
    }
}
