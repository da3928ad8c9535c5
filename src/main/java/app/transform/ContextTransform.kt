package app.transform

import android.content.Context
import app.state5.AsyncState
import app.state5.Failure
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * What the profile screens (introduction, onboarding) do with each state of the signed-in user in
 * [context]: a state whose load failed shows an error dialog (the theme, title and button of
 * app.dispatch8.showErrorDialog) with the failure's message; its button runs the screen's action.
 * [kind] 14 is the user state, the only kind its callers create; [cancelable] says whether the
 * dialog may be dismissed without the action.
 */
class ContextTransform(
    private val context: Context,
    private val kind: Int,
    private val cancelable: Boolean,
) {
    /** Handles one user state; [action] runs when the user confirms the error dialog. */
    fun apply(state: Any?, action: () -> Unit) {
        val failure = ((state as? AsyncState<*>)?.loadingState as? Failure) ?: return
        MaterialAlertDialogBuilder(context, 2132083008)
            .setTitle(2132018538)
            .setMessage(failure.cause.localizedMessage)
            .setCancelable(cancelable)
            .setPositiveButton(2132018543) { _, _ -> action() }
            .show()
    }
}
