/*
 * Click listener for the permission dialog's buttons, chosen by kind: kind 0 opens the system
 * app-details settings screen for this app's package, and any other kind asks the controller's
 * fragment again for its required permissions.
 */
package app.testflow.envmeter

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.permissions.PermissionFragmentController

class PermissionDialogClickListener(
    private val controller: PermissionFragmentController,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", controller.fragment.context?.getPackageName(), null)
                )
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the button is pressed.
                controller.fragment.requireActivity().startActivity(intent)
            }
            else -> with(controller) {
                val permissions = controller.requiredPermissions
                val requestCode = controller.requestCode
                // The request reuses the controller's current permissions and request code, so the
                // result arrives under the code the controller already holds.
                controller.permissions = permissions
                controller.requestCode = requestCode
                val permissionsArray = controller.requiredPermissions
                controller.fragment.requestPermissions(permissionsArray, requestCode)
            }
        }
    }
}
