/*
 * Chooses whether calibration runs in one step or in two steps.
 */
package com.rentenia.sdk.android.calibration.impl.entity

internal enum class Mode {

    ONE_STEP,
    TWO_STEPS,

}
