/*
 * A no-argument function that returns the CalibrationBottomSheet it was built with.
 */
package app.bramedor

import kotlin.jvm.internal.Lambda

class SheetProvider(val sheet: CalibrationBottomSheet, val variant: Int) : Lambda<CalibrationBottomSheet>(0),
    Function0<CalibrationBottomSheet> {
    override fun invoke(): CalibrationBottomSheet = sheet
}
