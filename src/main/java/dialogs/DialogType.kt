package dialogs

import android.content.Context
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogArgs

/**
 * A dialog of the dashboard that [navigator.DefaultDialogNavigator.show] opens as the default
 * dialog: each type gives the dialog's texts and its type tag (the state dialogs of the R8-merged
 * app.core.ComponentFactory.showStateDialog).
 */
interface DialogType {
    fun dialogArgs(context: Context): RenteniaDefaultDialogArgs
}

/**
 * The connecting dialog (with a loader), the only dialog that may open while the dashboard
 * connects. Its type tag is the one the dashboard's dialog answers and DismissConnecting check.
 */
object ConnectionDialog : DialogType {
    override fun dialogArgs(context: Context) = RenteniaDefaultDialogArgs(
        showLoader = true,
        title = context.getString(2132018960),
        content = context.getString(2132018959),
        positiveButton = context.getString(2132018958),
        type = "dialog_fragment_type_connecting",
    )
}
