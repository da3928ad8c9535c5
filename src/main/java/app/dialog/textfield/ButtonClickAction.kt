/*
 * Handles clicks on the text-field dialog's buttons. Button type 0 reports the current text to the
 * fragment's result listener as a positive result, and any other type reports it as a negative
 * one. In both cases the dialog is then popped from the navigation back stack.
 */
package app.dialog.textfield

import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.NavHostFragment.Companion as MapUtils
import com.rentenia.earbuds.presentation.dialogs.textFieldDialog.TextFieldDialogFragment

class ButtonClickAction(
    private val fragment: TextFieldDialogFragment,
    private val textState: MutableState<String>,
    private val buttonType: Int
) : () -> Unit {
    override fun invoke() {
        when (buttonType) {
            0 -> {
                fragment.resultContract.listener.onResult(PositiveButtonClick(textState.value))
                MapUtils.findNavController(fragment).popBackStack()
            }
            else -> {
                fragment.resultContract.listener.onResult(NegativeButtonClick(textState.value))
                MapUtils.findNavController(fragment).popBackStack()
            }
        }
    }
}
