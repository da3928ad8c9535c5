package app.core.holder

import androidx.activity.result.contract.ActivityResultContract

/**
 * A result known without launching the activity (ActivityResultContract.SynchronousResult); the
 * registry dispatches its value at once (GattCallbackTask kind 7 imports it as CallbackAdapter).
 */
typealias KnownResult = ActivityResultContract.SynchronousResult<*>

/** The known result's value, under the name GattCallbackTask kind 7 reads. */
val KnownResult.target: Any?
    get() = value
