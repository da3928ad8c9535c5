package listeners

import analytics4.AbstractScanDialog
import android.content.DialogInterface

/**
 * Positive button of the scan screen's camera-permission dialogs (kind 4 the rationale, kind 5
 * the denied notice). Like cancelling either dialog, the click lets the scanner look for the next
 * code.
 */
internal class DialogClickListener(
    private val dialog: AbstractScanDialog,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(d: DialogInterface, which: Int) = dialog.dismissDialog()
}
