/*
 * Shows a dialog through the fragment's dialog navigator. While the fragment is connecting, only a
 * ConnectionDialog is allowed, and any other type is logged as an error and not shown.
 * Implementing the suspend (CoroutineScope) -> Unit type lets an instance be passed directly as a
 * coroutine launch block.
 */
package app.dashboard

import androidx.navigation.NavController
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import dialogs.ConnectionDialog
import dialogs.DialogType
import logging.Logger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ShowDialogJob(
    private val fragment: DashboardFragment,
    private val currentState: DialogType,
    private val requestedState: NavController
) : suspend (CoroutineScope) -> Unit {
    /** As a launch block (DashboardFragmentCallbacks); [continuation] is the caller's frame, unused. */
    constructor(
        fragment: DashboardFragment,
        currentState: DialogType,
        requestedState: NavController,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : this(fragment, currentState, requestedState)

    /**
     * The scope is ignored, so both entry points run the same check.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        if (fragment.isConnecting() && currentState !is ConnectionDialog) {
            Logger.error("Trying to show dialog with wrong type ($currentState) while trying to connect.")
        } else {
            fragment.defaultDialogNavigator.show(requestedState, currentState)
        }
    }
}
