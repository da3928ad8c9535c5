/*
 * Holds one gesture's configurations read from the device; GaiaUiDataProvider uses only the
 * configurations set.
 */
package com.rentenia.sdk.android.api.ui.data.gaia

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture as GaiaGesture
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureConfiguration

data class GestureConfigurationResult(
    val gesture: GaiaGesture,
    val configurations: Set<GestureConfiguration>
)
