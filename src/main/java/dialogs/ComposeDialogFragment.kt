package dialogs

import androidx.fragment.app.DialogFragment

/**
 * Base of the dialogs drawn in Compose. [layoutId] names the dialog's layout resource; the
 * content itself is a ComposeView built by the subclass. The dialog closes only from its own
 * buttons (back and outside taps do not dismiss it).
 */
abstract class ComposeDialogFragment : DialogFragment() {

    abstract val layoutId: Int

    override fun onStart() {
        dialog?.setCancelable(false)
        super.onStart()
    }
}
