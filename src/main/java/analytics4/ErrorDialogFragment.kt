package analytics4

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog

/**
 * Error dialog fragment
 *
 * Shown when the camera permission was denied and the system no longer asks the user for it.
 */
internal class ErrorDialogFragment : AbstractScanDialog() {
    /**
     * Cancelling clears errorShown so later dialogs can show, then closes the whole connect device
     * dialog instead of starting the scanner again.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (callback as ConnectDeviceScanFragment).viewModel.errorShown = false
        (callback as ConnectDeviceScanFragment).dismissParent()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext(), 2132083008).apply {
            setTitle(2132018312)
            setMessage(2132018311)
            setNegativeButton(android.R.string.cancel, DialogButtonListener(this@ErrorDialogFragment, 0))
            setPositiveButton(2132018310, DialogButtonListener(this@ErrorDialogFragment, 1))
        }.create()
}
