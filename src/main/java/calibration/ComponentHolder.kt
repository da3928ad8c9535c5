package calibration

import app.core4.ServiceLocator

/** Where the head-gesture screens read the connected headset's calibration from. */
object ComponentHolder {
    val stateSource = CalibrationStateSource(ServiceLocator())
}

/** The connected headset's head-gesture calibration, read through its remote state store. */
class CalibrationStateSource(private val locator: ServiceLocator) {
    /** Whether the headset's head gestures are calibrated: one read, no later changes followed. */
    suspend fun loadAccountState(): Boolean = locator.remoteStateStore().getCalibration2().isCalibrated
}
