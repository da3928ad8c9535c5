/*
 * Shows loading and ensures an anonymous login, then registers a result launcher on the fragment's
 * activity and starts the test flow. The returned hearing test result goes to onResult, and it is
 * null unless the result code is RESULT_OK. Any Exception brings up an error dialog. Loading is
 * cleared in finally. The dialog and the clearing of loading both happen only while the scope is
 * still active.
 */
package testflow.profile

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import core.AnalyticsProvider
import io.mimi.sdk.profile.MimiProfileFragment
import io.mimi.sdk.profile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.dispatch8.ensureAnonymousLogin
import app.dispatch8.showErrorDialog

/**
 * Registers an ActivityResultLauncher for the Test Flow on the fragment's activity and launches it.
 *
 * [onLoadingChanged] reports the loading state, [onResult] receives the hearing test result.
 */
@Suppress("LongParameterList")
internal suspend fun CoroutineScope.launchTestFlow(
    onLoadingChanged: (Boolean) -> Unit,
    fragment: MimiProfileFragment,
    onResult: (String?) -> Unit
) {
    onLoadingChanged(true)

    try {
        AnalyticsProvider.userController().ensureAnonymousLogin {
            val activity = fragment.requireActivity()
            // lateinit lets the callback refer to the launcher it is registered with, so that it
            // can unregister itself once the result arrives.
            lateinit var launcher: ActivityResultLauncher<Unit>
            launcher =
                activity.activityResultRegistry.register(
                    "io.mimi.sdk.profile.LAUNCH_TEST_FLOW",
                    TestFlowContract(activity),
                    ActivityResultCallback { result ->
                        launcher.unregister()
                        onResult(result)
                    }
                )
            launcher.launch(Unit)
        }
    } catch (ex: Exception) {
        if (isActive) {
            showErrorDialog(
                androidUiError = R.string.coroutine_launch_test_flow_error_message,
                context = fragment.requireContext()
            )
        }
    } finally {
        if (isActive) onLoadingChanged(false)
    }
}
