/*
 * A PermissionsEvent carrying a single group and no result flag.
 */
package permissions

import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup

class PermissionsGroupDismissal(val permissionsGroup: PermissionsGroup) : PermissionsEvent
