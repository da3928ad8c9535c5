/*
 * Turns the outcome of a location settings request into calls on a LocationPermissionRequest. As a
 * failure listener it launches the resolution intent when the failure is resolvable. As an
 * activity result callback it maps the returned result to the success or error listener.
 */
package location

import android.app.Activity
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import app.logging.Logger2 as Logger

class ResolutionResultHandler(
    val request: LocationPermissionRequest
) : ActivityResultCallback<ActivityResult>, OnFailureListener {

    /**
     * Only RESULT_OK counts as success; any other code, including a cancelled dialog, reports
     * LocationError.DENY.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            request.onSuccessListener.invoke()
        } else {
            request.onErrorListener.invoke(LocationError.DENY)
        }
    }

    override fun onFailure(exception: java.lang.Exception) {
        if (exception is ResolvableApiException) {
            request.resolution.launch(IntentSenderRequest.Builder(exception.resolution.intentSender).build())
        } else {
            // A missing setting reads as 0 and is treated as airplane mode off. In that case no
            // listener is invoked, and the exception is only logged below.
            if (Settings.Global.getInt(request.fragment.requireContext().contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                Logger.instance.warn("Airplane mode is on")
                request.onErrorListener.invoke(LocationError.AIRPLANE_MODE)
            }
            // Logged for every non-resolvable exception, so with airplane mode on both warnings
            // are written.
            Logger.instance.warn("Unhandled exception", exception)
        }
    }
}
