package app.testcompleted

import android.content.DialogInterface
import io.mimi.sdk.testflow.steps.testcompleted.CompletedContentSection

// buttonType 0 runs the positive-button callback, any other value the negative one
internal class CompletedDialogClickListener(
    val section: CompletedContentSection,
    val buttonType: Int
) : DialogInterface.OnClickListener {
    /**
     * The dialog's which argument is ignored; the button is fixed when this listener is built.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (buttonType) {
            0 -> section.onDialogPositiveClick.invoke()
            else -> section.onDialogNegativeClick.invoke()
        }
    }
}
