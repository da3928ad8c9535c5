package permissionrequest

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * Asks for runtime permissions on behalf of [fragment]. [attach] must run before the fragment is
 * started (result launchers can only be registered then); [launcher] then asks for the
 * permissions given to it.
 */
class PermissionRequestor @Inject constructor(val fragment: Fragment) {

    lateinit var launcher: ActivityResultLauncher<Array<String>>

    /**
     * Registers the launcher. [onResult] gets the answer for each permission asked; when the user
     * refused a permission for good (the system will not ask again), [onDenied] gets those
     * permissions instead, so the screen can send the user to the app's settings.
     */
    fun attach(onResult: (Map<String, Boolean>) -> Unit, onDenied: (List<String>) -> Unit) {
        launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val deniedForGood = result.filter { (permission, granted) ->
                !granted && !fragment.shouldShowRequestPermissionRationale(permission)
            }.keys.toList()
            if (deniedForGood.isNotEmpty()) onDenied(deniedForGood) else onResult(result)
        }
    }

    /** Asks for [permissions]. */
    fun request(permissions: Array<String>) = launcher.launch(permissions)
}
