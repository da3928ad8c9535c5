/*
 * Dismisses the dialog and invokes a callback when any dialog button is clicked.
 */
package app.dallalin

import android.content.DialogInterface

public class DismissClickListener(public val mode: Int, public val callback: Function0<*>?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val callback: Function0<*>?
        when (mode) {
            0 ->  {
                // Mode 0 requires a callback: a null one throws here, before the dialog is
                // dismissed.
                callback = this.callback!!
                dialog.dismiss()
                callback.invoke()
            }

            else -> {
                // Every other mode dismisses first, then invokes the callback only if one is set.
                dialog.dismiss()
                callback = this.callback
                if (callback != null) {
                    callback.invoke()
                    return
                }
            }

        }
    }
}
