package locationservice

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import javax.inject.Inject
import location.LocationError

/**
 * Shows the system dialog that turns location services on, for [fragment]. The screen registers
 * [launcher] before it starts and sets [onEnabled] / [onFailed], which [onResult] calls with the
 * dialog's outcome.
 */
class LocationServiceRequestor @Inject constructor(val fragment: Fragment) {

    var onEnabled: () -> Unit = {}
    var onFailed: (LocationError) -> Unit = {}
    lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>

    /** Anything but RESULT_OK, cancel included, counts as refused. */
    fun onResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) onEnabled() else onFailed(LocationError.DENY)
    }
}
