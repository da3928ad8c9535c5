package app.ui.listeners

import android.view.View
import inactivity.InactivityPrompt

/**
 * The soft inactivity prompt's click handler (`Ui2ClickListener(prompt, 15)`, on the snackbar's
 * action and on the snackbar itself): runs the prompt's action.
 *
 * @param kind which of the prompt's handlers this is.
 */
class Ui2ClickListener(private val prompt: InactivityPrompt, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        prompt.onAction()
    }
}
