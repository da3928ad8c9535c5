package app.dialog2

import com.rentenia.earbuds.presentation.dialogs.basicDialog.BasicDialogFragment

class BasicDialogAction(
    val jsConfigProvider: BasicDialogFragment,
    val jsFactoryId: Int
) : Function0<Unit> {
    override operator fun invoke() {
        // Id 0 sends DismissResult and any other id sends ConfirmResult. In both cases the result
        // is sent before Lm.e_2.o(...).p() is called.
        when (jsFactoryId) {
            0 -> {
                jsConfigProvider.resultContract.events.b(DismissResult)
                Lm.e_2.o(jsConfigProvider).p()
            }

            else -> {
                jsConfigProvider.resultContract.events.b(ConfirmResult)
                Lm.e_2.o(jsConfigProvider).p()
            }
        }
    }
}
