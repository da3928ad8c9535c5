/*
 * Builds the camera permission rationale alert, with one button whose click goes to a
 * DialogClickListener bound to this dialog with code 4, not the 5 the denied dialog uses.
 */
package analytics4

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import listeners.DialogClickListener

internal class CameraPermissionRationaleDialog : AbstractScanDialog() {

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Back press or outside touch bypasses the button listener, so cancelling also calls
        // dismissDialog.
        dismissDialog()
    }

    // Theme, title, message and button label are resource ids.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), 2132083008).apply {
            setTitle(2132018315)
            setMessage(2132018314)

            setPositiveButton(2132018313, DialogClickListener(this@CameraPermissionRationaleDialog, 4))
        }.create()
    }
}
