package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dialogs.basicDialog.BasicDialogOptions

/**
 * Opens the basic dialog destination. The options go under "options", where
 * app.dialog2.BasicDialogFragmentArgs.fromBundle reads them back.
 */
data class BasicDialogDirections(val options: BasicDialogOptions) : NavDirections {
    override val actionId: Int
        get() = R.id.basicDialog

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("options", options as Parcelable) }
}
