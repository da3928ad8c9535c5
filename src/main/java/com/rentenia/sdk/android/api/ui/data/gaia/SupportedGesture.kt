/*
 * Pairs a device gesture with its current configurations; getInfo reads only the gesture.
 */
package com.rentenia.sdk.android.api.ui.data.gaia

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture as GaiaGesture
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureConfiguration

class SupportedGesture(
    val gesture: GaiaGesture,
    val currentConfiguration: Set<GestureConfiguration>
)
