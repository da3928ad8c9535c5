package app.ui.util

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.StringRes

/**
 * A plain two-button alert dialog: title, message and the two button labels are string resources;
 * each button runs its handler (the dialog closes itself). The dialog is returned unshown.
 */
fun createAlertDialogDefault(
    context: Context,
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes positiveButtonResId: Int,
    @StringRes negativeButtonResId: Int,
    positiveHandler: () -> Unit,
    negativeHandler: () -> Unit,
): AlertDialog = AlertDialog.Builder(context)
    .setTitle(title)
    .setMessage(message)
    .setPositiveButton(positiveButtonResId) { _, _ -> positiveHandler() }
    .setNegativeButton(negativeButtonResId) { _, _ -> negativeHandler() }
    .setCancelable(false)
    .create()
