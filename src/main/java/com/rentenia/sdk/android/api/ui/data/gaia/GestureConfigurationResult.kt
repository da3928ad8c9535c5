package com.rentenia.sdk.android.api.ui.data.gaia

import gestures.GaiaGesture
import gestures.GestureConfiguration

/**
 * Pairs one gesture with its configurations. Being a Set, equal configurations appear only once.
 */
internal data class GestureConfigurationResult(
    val gesture: GaiaGesture,
    val configurations: Set<GestureConfiguration>
)
