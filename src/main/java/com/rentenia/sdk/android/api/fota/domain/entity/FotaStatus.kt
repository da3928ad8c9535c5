package com.rentenia.sdk.android.api.fota.domain.entity

/**
 * Progress of a firmware update as the providers report it. Empty, Commit and Alert are internal
 * steps; the others are exposed through the public FotaProgress.
 */
sealed class FotaStatus {

    object Empty : FotaStatus() {
        override fun toString(): String = "Empty"
    }

    object Started : FotaStatus() {
        override fun toString(): String = "Started"
    }

    /** Transfer progress in percent; [progress] is its whole-number part. */
    data class Progress(val percent: Float) : FotaStatus() {
        constructor(percent: Int) : this(percent.toFloat())

        val progress: Int
            get() = percent.toInt()
    }

    /** The image is transferred and waits for the commit step. */
    object Commit : FotaStatus() {
        override fun toString(): String = "Commit"
    }

    object DeviceRebooting : FotaStatus() {
        override fun toString(): String = "DeviceRebooting"
    }

    object Completed : FotaStatus() {
        override fun toString(): String = "Completed"
    }

    /** The headset asks the user to act; reason is null when the alert was cleared. */
    data class Alert(val reason: AlertReason?) : FotaStatus()

    data class Error(val errorCode: Int, val message: String) : FotaStatus()
}
