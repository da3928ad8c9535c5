package app.dallalin

import android.content.DialogInterface
import inactivity.InactivityPrompt

/**
 * Button handler for the inactivity dialog built by [InactivityPromptBuilder].
 *
 * [variant] 0 runs the prompt's confirm callback (positive button);
 * any other value runs its cancel callback (negative button).
 */
class InactivityDialogClickListener(
    private val prompt: InactivityPrompt,
    private val variant: Int
) : DialogInterface.OnClickListener {

    /**
     * The button index i is ignored. Behaviour is fixed by variant at construction.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        when (variant) {
            0 -> prompt.onConfirm()
            else -> prompt.onCancel()
        }
    }
}
