/*
 * Shows the connect-device dialog for a ShowConnectDeviceDialog action. Unless
 * awaitDashboardState() reports true, it reads the title, content and button texts from resources
 * and passes them to showDefaultDialog, under a tag built from the experience id.
 */
package app.dashboard

import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogArgs

suspend fun DashboardFragment.connectDeviceDialogJob(action: ShowConnectDeviceDialog) {
    // When this is true, the job ends before any string is read, so no dialog appears.
    if (awaitDashboardState()) {
        return
    }
    val experienceId = action.experienceId
    val contentMessage = getString(R.string.general_connect_device_popup_content)
        .trim()
        .toString()
    val navController = this.navController
    val arg1 = getString(R.string.general_connect_device_popup_title)
    val arg2 = getString(R.string.general_connect_device_popup_positive)
    val arg3 = getString(R.string.general_connect_device_popup_negative)
    // An experience id of 7 gives the tag dialog_fragment_connect_device7, and a null id leaves
    // only the prefix.
    val uniqueTag = "dialog_fragment_connect_device" + (experienceId ?: "")
    showDefaultDialog(
        navController,
        RenteniaDefaultDialogArgs(
            isError = false,
            showLoader = false,
            icon = null,
            title = arg1,
            content = contentMessage,
            positiveButton = arg2,
            negativeButton = arg3,
            type = uniqueTag,
        ),
    )
}
