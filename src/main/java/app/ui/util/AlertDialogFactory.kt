package app.ui.util

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The alert-dialog role of MiscUtils (its createDefaultAlertDialog): a titled message with a
 * positive and a negative button, where cancelling the dialog counts as the negative button.
 */
object AlertDialogFactory {

    @JvmStatic
    fun createAlertDialogDefault(
        activity: Context,
        title: Int,
        message: Int,
        positiveButtonResId: Int,
        negativeButtonResId: Int,
        positiveHandler: () -> Unit,
        negativeHandler: () -> Unit,
    ): AlertDialog =
        AlertDialog.Builder(activity, 2132083008)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negativeButtonResId) { _, _ -> negativeHandler() }
            .setPositiveButton(positiveButtonResId) { _, _ -> positiveHandler() }
            .setOnCancelListener { negativeHandler() }
            .create()
}
