/*
 * Carries the fragment, an optional helper and three callbacks that ResolutionResultHandler reads
 * when a settings result or failure arrives.
 */
package location

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import app.core.PermissionHelper as ComponentFactory
import permissions.PermissionsEventHandler
import permissions.PermissionsNavigationFunction

class LocationPermissionRequest(
    val fragment: Fragment,
    val contextProvider: ComponentFactory?
) {
    /**
     * All three lateinit properties must be set before the handler gets a result or failure;
     * reading one unset throws UninitializedPropertyAccessException.
     */
    lateinit var onSuccessListener: PermissionsNavigationFunction
    lateinit var onErrorListener: PermissionsEventHandler
    lateinit var resolution: ActivityResultLauncher<IntentSenderRequest>
}
