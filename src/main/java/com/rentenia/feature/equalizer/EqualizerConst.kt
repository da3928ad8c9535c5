/*
 * Holds the feature id used in the equalizer's purchase checks and unsupported-hardware errors.
 */
package com.rentenia.feature.equalizer

import androidx.compose.runtime.internal.StabilityInferred
import app.appkit2.FeatureId

@StabilityInferred(parameters = 1)
object EqualizerConst {

    internal val EXPERIENCE_ID = FeatureId.EQ
}
