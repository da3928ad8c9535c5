/*
 * Handles a button press in an ErrorDialogFragment whose callback is cast to
 * ConnectDeviceScanFragment, so any other callback type throws. Action 0 turns off retry and
 * dismisses the parent; any other value turns off retry, opens this app's system details settings
 * page and marks settings as opened on the view model.
 */
package analytics4

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal class DialogButtonListener(val parentDialog: ErrorDialogFragment, val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 ->
                (parentDialog.callback as ConnectDeviceScanFragment).run {
                    viewModel.retryAllowed = false
                    dismissParent()
                }
            else ->
                (parentDialog.callback as ConnectDeviceScanFragment).run {
                    viewModel.retryAllowed = false
                    val context: Context = requireActivity()
                    context.startActivity(Intent().apply {
                        // Inside Intent().apply the innermost receiver is the Intent, so this sets
                        // the Intent's action, not the listener's action field.
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package URI limits the details screen to this app.
                        data = Uri.fromParts("package", requireActivity().packageName, null)
                    })
                    viewModel.settingsOpened = true
                }
        }
    }
}
