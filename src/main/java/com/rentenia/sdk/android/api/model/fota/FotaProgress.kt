package com.rentenia.sdk.android.api.model.fota

/**
 * Events of a firmware update, in the order they happen: started, progress (percent), restart
 * attempts, device rebooting, completed, or an error.
 */
sealed class FotaProgress {

    object Started : FotaProgress() {
        override fun toString(): String = "Started"
    }

    data class Progress(val progress: Int) : FotaProgress() {
        /** Vendor listeners report a fractional percent; it is kept as whole percent. */
        constructor(progress: Float) : this(progress.toInt())
    }

    data class Restart(val attempt: Int, val maxAttempts: Int) : FotaProgress()

    object DeviceRebooting : FotaProgress() {
        override fun toString(): String = "DeviceRebooting"
    }

    object Completed : FotaProgress() {
        override fun toString(): String = "Completed"
    }

    data class Error(val errorCode: Int, val message: String) : FotaProgress()
}
