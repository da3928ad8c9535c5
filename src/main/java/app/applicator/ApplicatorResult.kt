package app.applicator

/**
 * What applies the hearing test's volume steps (ApplicatorState.applicatorSource): [NONE], or a
 * [HeadphoneApplicator] when a partner headphone without an LE Audio connection is found.
 */
interface ApplicatorResult {
    companion object {
        /** No applicator is attached. */
        @JvmField
        val NONE: ApplicatorResult = object : ApplicatorResult {
            override fun toString() = "ApplicatorResult.NONE"
        }
    }
}

/**
 * The connected partner headphone's volume applicator and its pause-notification receiver, as
 * MimiConnectedHeadphoneUseCase hands them to AbsoluteVolumeChecker.
 */
data class HeadphoneApplicator(
    val volumeApplicator: Any?,
    val pauseNotificationReceiver: Any?,
) : ApplicatorResult
