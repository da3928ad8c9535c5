/*
 * Wraps a Fragment's permission request. registerLauncher sets up a multi-permission launcher
 * whose callback routes to the granted or denied handler.
 */
package permissions2

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup

class PermissionRequester(val fragment: Fragment) {
    /**
     * Reading this before registerLauncher throws; AndroidX also requires registration before the
     * fragment is created.
     */
    lateinit var launcher: ActivityResultLauncher<Array<String>>

    fun registerLauncher(onPermittedAction: (Map<String, Boolean>) -> Unit, onDeniedAction: (List<String>) -> Unit) {
        launcher =
            fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map: Map<String, Boolean> ->
                val denied = map
                    .filter { (_, v) -> v == false }
                    .keys
                    .toList()
                // The granted handler gets the whole result map; otherwise only the denied
                // permission names are passed.
                if (denied.isEmpty()) onPermittedAction(map)
                else onDeniedAction(denied)
            }
    }

    /**
     * True if any permission in the group needs a rationale; map queries every permission before
     * folding.
     */
    fun shouldShowRationale(permissionsGroup: PermissionsGroup) = permissionsGroup
        .permissions
        .map { permission -> fragment.shouldShowRequestPermissionRationale(permission) }
        .fold(false) { acc, value -> acc || value}
}
