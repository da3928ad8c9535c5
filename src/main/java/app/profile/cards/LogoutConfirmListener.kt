package app.profile.cards

import android.content.DialogInterface
import io.mimi.sdk.profile.cards.LogoutCardFragment

/**
 * The button listener of the logout card's confirm dialog ([LogoutCardSupplier] kind 0 creates
 * it with kind 3): kind 3 is the confirm button, which logs the user out through the card's
 * logout view model.
 */
internal class LogoutConfirmListener(
    private val fragment: LogoutCardFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            3 -> fragment.logoutViewModel.logout()
        }
    }
}
