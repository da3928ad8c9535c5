package app.experience.ui

import android.content.Context
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogArgs
import dialogs.DialogType

/** The answer to one of the default dialogs: the dialog's [type] tag and the button pressed. */
abstract class DialogResult(val type: String)

/** The positive button of the dialog of [type] was pressed. */
class DialogPositive(type: String) : DialogResult(type)

/** The negative button of the dialog of [type] was pressed. */
class DialogNegative(type: String) : DialogResult(type)

/**
 * The default dialog's arguments as the dialog destination holds them (its "dialogArgs" argument,
 * as the dashboard's dialog answers read it).
 */
class RenteniaDefaultDialogFragmentArgs(val dialogArgs: RenteniaDefaultDialogArgs) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenteniaDefaultDialogFragmentArgs {
            val args = BundleCompat.getParcelable(bundle, "dialogArgs", RenteniaDefaultDialogArgs::class.java)
                ?: throw IllegalArgumentException("Required argument \"dialogArgs\" is missing")
            return RenteniaDefaultDialogFragmentArgs(args)
        }
    }
}

/**
 * The headset connection was lost. No line gives its texts: those of the dashboard's
 * disconnect-error dialog (title, message, button), as the plainest.
 */
object ConnectionLostDialog : DialogType {
    override fun dialogArgs(context: Context) = RenteniaDefaultDialogArgs(
        title = context.getString(2132017592),
        content = context.getString(2132017591),
        positiveButton = context.getString(2132017590),
        type = "dialog_fragment_type_connection_lost",
    )
}

/**
 * The headset is disconnected. No line gives its texts: those of the dashboard's disconnect-error
 * dialog, as the plainest.
 */
object DisconnectedDialog : DialogType {
    override fun dialogArgs(context: Context) = RenteniaDefaultDialogArgs(
        title = context.getString(2132017592),
        content = context.getString(2132017591),
        positiveButton = context.getString(2132017590),
        type = "dialog_fragment_type_disconnected",
    )
}
