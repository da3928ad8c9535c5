/*
 * Builds the alert shown after the camera permission was denied, with a single OK button whose
 * click goes to a DialogClickListener bound to this dialog with code 5.
 */
package analytics4

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import listeners.DialogClickListener

internal class CameraPermissionDeniedDialog : AbstractScanDialog() {

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Cancelling by back press or outside touch skips the button listener, so dismissDialog is
        // called here after the base handling.
        dismissDialog()
    }

    // Theme, title and message are resource ids.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), 2132083008).apply {
            setTitle(2132018317)
            setMessage(2132018316)

            setPositiveButton(android.R.string.ok, DialogClickListener(this@CameraPermissionDeniedDialog, 5))
        }.create()
    }
}
