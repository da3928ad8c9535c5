package com.rentenia.earbuds.domain.useCases.fota

import app.levels.BatteryLevel
import app.levels.DualLevel
import app.levels.SingleLevel

/**
 * The battery check of the firmware update (the role of the R8-merged app.ThemeInitializer built
 * with variant 10, which the view-model factory hands to the update screens): whether the headset's battery is too low to start a firmware update: below [threshold] percent
 * (the threshold the update settings hand to the headset, and the low-battery message shows).
 * A side whose level is unknown (-1) does not count; an unknown level is not low.
 */
class FotaBatteryCheck(private val threshold: Int = 50) {

    fun isLow(level: BatteryLevel): Boolean = when (level) {
        is SingleLevel -> isLow(level.level)
        is DualLevel -> isLow(level.leftLevel) || isLow(level.rightLevel)
        else -> false
    }

    private fun isLow(percent: Int): Boolean = percent in 0 until threshold
}
