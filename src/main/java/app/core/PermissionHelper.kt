package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup

/**
 * The permission-check role of the R8-merged [ComponentFactory] (its kinds 3 and 1 over the app
 * context): whether the runtime permissions of a [PermissionsGroup] are granted, and whether a
 * group applies on this API level at all. The service component builds it for the start path
 * (DeviceConnectionViewModel, CompoundButtonHelper, PermissionsViewModel, the analytics tracker);
 * [context] is also read directly (location checks).
 */
class PermissionHelper(context: Context, kind: Int) {

    @JvmField
    val kind: Int = kind

    @JvmField
    var context: Context? = context

    /**
     * A group that does not apply on this API level counts as granted. An empty permission list
     * also returns true.
     */
    fun hasAllPermissions(permissionsGroup: PermissionsGroup): Boolean {
        if (!isPermissionGroupSupported(permissionsGroup)) {
            return true
        }

        for (s in permissionsGroup.permissions) {
            if (ContextCompat.checkSelfPermission(context!!, s) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /** Whether a permission of the group that applies on this API level is not granted. */
    fun isPermissionMissing(permissionsGroup: PermissionsGroup): Boolean = !hasAllPermissions(permissionsGroup)

    /**
     * The `when` covers every group without an `else`, so adding a group fails to compile until it
     * is handled here. LOCATION applies only up to API 30, and STORAGE never applies.
     */
    fun isPermissionGroupSupported(permissionsGroup: PermissionsGroup): Boolean {
        return when (permissionsGroup) {
            PermissionsGroup.BLUETOOTH -> Build.VERSION.SDK_INT >= 31
            PermissionsGroup.LOCATION -> Build.VERSION.SDK_INT <= 30
            PermissionsGroup.STORAGE -> false
            PermissionsGroup.NOTIFICATIONS -> Build.VERSION.SDK_INT >= 33
        }
    }
}
