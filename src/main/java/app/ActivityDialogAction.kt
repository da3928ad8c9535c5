package app

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogArgs

/** Navigation action that opens the default dialog with [dialogArgs] (argument "dialogArgs"). */
data class ActivityDialogAction(
    val dialogArgs: RenteniaDefaultDialogArgs,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_renteniaDefaultDialog

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("dialogArgs", dialogArgs) }
}
