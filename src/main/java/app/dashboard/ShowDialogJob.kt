package app.dashboard

import androidx.navigation.NavController
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import dialogs.ConnectionDialog
import dialogs.DialogType
import logging.Logger

class ShowDialogJob(
    private val fragment: DashboardFragment,
    private val currentState: DialogType,
    private val requestedState: NavController
) {
    suspend operator fun invoke() {
        // While connecting, only a ConnectionDialog may appear; any other type is logged and not
        // shown.
        if (fragment.isConnecting() && currentState !is ConnectionDialog) {
            Logger.error("Trying to show dialog with wrong type ($currentState) while trying to connect.")
        } else {
            fragment.defaultDialogNavigator.show(requestedState, currentState)
        }
    }
}
