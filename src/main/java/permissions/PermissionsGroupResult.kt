/*
 * A PermissionsEvent pairing a group with whether it was granted.
 */
package permissions

import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup

class PermissionsGroupResult(
    val permissionsGroup: PermissionsGroup,
    val granted: Boolean
) : PermissionsEvent
