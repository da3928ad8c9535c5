package app.permissions

import android.Manifest
import androidx.fragment.app.Fragment

/**
 * Asks for the microphone permission on behalf of the environment-meter step's fragment.
 * [permissions] and [requestCode] hold the last request made through it.
 */
class PermissionFragmentController(val fragment: Fragment) {
    val requiredPermissions: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)

    var permissions: Array<String> = requiredPermissions

    // MicrophonePermissionStep.MICROPHONE_PERMISSION_REQUEST_CODE
    var requestCode: Int = 1

    fun requiredPermissions(): Array<String> = requiredPermissions
}
