package com.rentenia.sdk.android.api.ui.data.gaia

import gestures.GaiaGesture
import gestures.GestureConfiguration

/**
 * Not a data class, so equality is by reference. The configurations form a Set without duplicates.
 */
class SupportedGesture(
    val gesture: GaiaGesture,
    val currentConfiguration: Set<GestureConfiguration>
)
