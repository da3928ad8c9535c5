package app.dialog2

import androidx.navigation.fragment.findNavController
import com.rentenia.earbuds.presentation.dialogs.basicDialog.BasicDialogFragment

class BasicDialogAction(
    val jsConfigProvider: BasicDialogFragment,
    val jsFactoryId: Int
) : Function0<Unit> {
    override operator fun invoke() {
        // Id 0 sends DismissResult and any other id sends ConfirmResult. In both cases the result
        // is sent before the dialog navigates up.
        when (jsFactoryId) {
            0 -> {
                jsConfigProvider.resultContract.events.tryEmit(DismissResult)
                jsConfigProvider.findNavController().navigateUp()
            }

            else -> {
                jsConfigProvider.resultContract.events.tryEmit(ConfirmResult)
                jsConfigProvider.findNavController().navigateUp()
            }
        }
    }
}
