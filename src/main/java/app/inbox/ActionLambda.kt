/*
 * Runs one of two inbox fragment actions chosen by kind and returns Unit. With 0 it launches the
 * notification permission request through the fragment's launcher; with any other value it sends a
 * back press to the activity's dispatcher.
 */
package app.inbox

import com.rentenia.earbuds.presentation.zalmeMex.inbox.InboxFragment
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup

class ActionLambda(
    val fragment: InboxFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val group = PermissionsGroup.NOTIFICATIONS
                fragment.permissionRequestor.launcher.launch(group.permissions)
                Unit
            }
            else -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                Unit
            }
        }
}
