/*
 * Posts a PermissionsGroupResult for a group onto the view model's events, with the granted flag
 * set by the index fixed at construction.
 */
package permissions

import com.rentenia.earbuds.presentation.scanning.permissions.PermissionsViewModel
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup

class PermissionsGroupListener(
    private val viewModel: PermissionsViewModel,
    private val index: Int
) : (PermissionsGroup) -> Unit {
    override fun invoke(group: PermissionsGroup) {
        // Indexes 0 and 1 report false, and every other index, negatives included, reports true.
        when (index) {
            0 -> viewModel.events.value = PermissionsGroupResult(group, false)
            1 -> viewModel.events.value = PermissionsGroupResult(group, false)
            else -> viewModel.events.value = PermissionsGroupResult(group, true)
        }
    }
}
