package calibration

/**
 * Step of the head-gesture calibration screen: preparing, showing or measuring a head position
 * (HeadPositionInfo / HeadPositionLoading), success, or one of the errors.
 */
sealed class CalibrationState2 {
    object Preparing : CalibrationState2()

    object Success : CalibrationState2()

    sealed class Error : CalibrationState2() {
        object GenericError : Error()

        object FailedState : Error()
    }
}

/** The generic error state, under the name the result check uses. */
val GenericErrorState: CalibrationState2 get() = CalibrationState2.Error.GenericError

/** The head-position states under the names the calibration screen matches on. */
typealias Info = HeadPositionInfo
typealias Loading = HeadPositionLoading
