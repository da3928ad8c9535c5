/*
 * A PermissionsEvent carrying one group, with no granted flag.
 */
package permissions

import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup

class PermissionsGroupRequest(val permissionsGroup: PermissionsGroup) : PermissionsEvent
