package inactivity

import android.app.Dialog
import android.view.View
import app.dallalin.InactivityPromptBuilder
import com.google.android.material.snackbar.Snackbar

/**
 * The "are you still there?" prompts of the per-ear test step over its content [view]: at the soft
 * level a snackbar whose action is [onAction], at the hard level a dialog whose buttons run
 * [onConfirm] (continue) and [onCancel] (troubleshoot, offered when asked for).
 */
class InactivityPrompt(
    val view: View,
    private val confirm: () -> Unit,
    private val cancel: () -> Unit,
    private val action: () -> Unit,
) {
    private var snackbar: Snackbar? = null
    private var dialog: Dialog? = null

    fun onConfirm() = confirm()

    fun onCancel() = cancel()

    fun onAction() = action()

    fun show(level: InactivityLevel, showTroubleshoot: Boolean) {
        when (level) {
            InactivityLevel.SOFT -> {
                if (snackbar == null) snackbar = InactivityPromptBuilder(this, 1).invoke() as Snackbar
                snackbar?.show()
            }
            InactivityLevel.HARD -> {
                hide(InactivityLevel.SOFT)
                val hardDialog = InactivityPromptBuilder(this, 0).invoke() as androidx.appcompat.app.AlertDialog
                dialog = hardDialog
                hardDialog.show()
                hardDialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE)?.visibility =
                    if (showTroubleshoot) View.VISIBLE else View.GONE
            }
        }
    }

    fun hide(level: InactivityLevel) {
        when (level) {
            InactivityLevel.SOFT -> {
                snackbar?.dismiss()
                snackbar = null
            }
            InactivityLevel.HARD -> {
                dialog?.dismiss()
                dialog = null
            }
        }
    }
}
