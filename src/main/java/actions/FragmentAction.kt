package actions

import app.paywall.CalibrationEvent
import app.paywall.CalibrationSheetFragment

/**
 * A click action bound to its fragment, by kind. Kind 3 (the calibration sheet's calibrate button)
 * posts [CalibrationEvent.Start], as the sheet's intro start button does.
 */
class FragmentAction(
    private val fragment: CalibrationSheetFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            3 -> fragment.events.tryEmit(CalibrationEvent.Start)
        }
    }
}
