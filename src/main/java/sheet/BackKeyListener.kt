/*
 * Consumes a dialog's back key on release only when the fragment's onBackPressed lambda returns
 * true; other keys and key-down events pass through without calling it.
 */
package sheet

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(private val dialog: SheetDialogFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean =
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && dialog.onBackPressed.invoke() as Boolean
}
