/*
 * Stores per-group permission flags in shared preferences. The key is the group's name in
 * lowercase. Only optional groups can be flagged. isGranted and isDismissed read the same flag.
 */
package permissions2

import app.experience.storage.PreferencesHolder2
import app.logging.Logger2
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup

class PermissionPreferences(val prefs: PreferencesHolder2) {

    /**
     * Returns false when the key has never been written.
     */
    fun isGranted(permissionsGroup: PermissionsGroup) =
        prefs.preferences.getBoolean(permissionsGroup.name.lowercase(),false)

    fun markOptional(permissionsGroup: PermissionsGroup) {
        // Non-optional groups are logged and left unwritten, so their flag stays false.
        if (!permissionsGroup.isOptional) {
            Logger2.instance.w("User tried to mark $permissionsGroup as optional, but that permission is not optional")

            return
        }
        // apply() writes asynchronously, but the in-memory preferences see the new value at once.
        prefs.preferences.edit().putBoolean(permissionsGroup.name.lowercase(), true).apply()
    }

    /** The user dismissed the optional [permissionsGroup] (see [markOptional]). */
    fun isDismissed(permissionsGroup: PermissionsGroup) = isGranted(permissionsGroup)
}
