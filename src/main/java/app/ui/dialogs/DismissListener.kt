package app.ui.dialogs

import android.content.DialogInterface

/**
 * A dialog button listener; kind 1 (the cancel buttons of the permission dialogs) dismisses the
 * dialog.
 */
class DismissListener(private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            1 -> dialog.dismiss()
        }
    }
}
