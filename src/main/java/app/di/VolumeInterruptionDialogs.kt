package app.di

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.interruption.DialogFactory
import app.troubleshoot.VolumeTroubleshootBinding
import io.mimi.sdk.testflow.R
import sheet.EdgeToEdgeDialog
import testflow.events.TestEventName

/**
 * Shows the dialogs of a hearing-test interruption (volume turned down, headphones disconnected,
 * microphone in use, ambient noise...) as bottom sheets over the test activity, asks before the
 * test is quit, and reports interruptions and their resolution to the listeners.
 */
class VolumeInterruptionDialogs(val context: Context) {

    /** Called when an interruption starts (or the test is quit because of it). */
    var onInterruption: ((TestEventName) -> Unit)? = null

    /** Called when an interruption has been resolved. */
    var onSuccess: ((TestEventName) -> Unit)? = null

    /** The audio-availability dialog currently shown, if any. */
    var headphoneState: Dialog? = null

    /** The kind of troubleshooting the main dialog shows now. */
    var currentType: Any? = null
        private set

    val inflater: LayoutInflater by lazy { DialogFactory(this, 3).invoke() as LayoutInflater }

    private val mainDialog = lazy { DialogFactory(this, 0).invoke() as EdgeToEdgeDialog }

    /** The sheet used for the environment meter. */
    val sheet: EdgeToEdgeDialog by lazy { DialogFactory(this, 1).invoke() as EdgeToEdgeDialog }

    private val ralroTraDialog = lazy { DialogFactory(this, 2).invoke() as EdgeToEdgeDialog }

    /** The main troubleshooting dialog, created on first use. */
    fun getDialog(): EdgeToEdgeDialog = mainDialog.value

    fun dialog(): EdgeToEdgeDialog = mainDialog.value

    fun getString2(@StringRes id: Int): String = context.getString(id)

    /** Reports the event to the interruption listener. */
    fun notifyListeners(event: TestEventName) {
        onInterruption?.invoke(event)
    }

    /** Shows the binding's view in the dialog; onDismiss runs when the dialog goes away. */
    fun showDialog(dialog: Dialog, type: Any, binding: ViewBinding, onDismiss: (() -> Unit)? = null) {
        currentType = type
        val root = binding.root
        (root.parent as? android.view.ViewGroup)?.removeView(root)
        dialog.setContentView(root)
        dialog.setOnDismissListener { onDismiss?.invoke() }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /** Turns the binding's action button into a retry that closes the dialog and reports the event resolved. */
    fun showRetryButton(binding: VolumeTroubleshootBinding, testEvent: TestEventName) {
        binding.actionButton.isVisible = true
        binding.actionButton.text = context.getString(R.string.retry_action)
        binding.actionButton.setOnClickListener {
            getDialog().dismiss()
            onSuccess?.invoke(testEvent)
        }
    }

    /** Offers to set the volume automatically; the action runs when the user accepts. */
    fun showRalroTra(action: () -> Unit) {
        val dialog = ralroTraDialog.value
        val binding = VolumeTroubleshootBinding.inflate(inflater)
        binding.titleText.text = context.getString(R.string.volume_troubleshoot1_volume_turned_down_title)
        binding.messageText.text = context.getString(R.string.volume_troubleshoot1_volume_turned_down_message)
        binding.seekBar.isVisible = false
        binding.actionButton.isVisible = true
        binding.actionButton.text = context.getString(R.string.go_set_volume)
        binding.actionButton.setOnClickListener {
            dialog.dismiss()
            action()
        }
        showDialog(dialog, "automatic", binding)
    }

    /** Asks whether to quit the test: quitting reports the event and closes the activity, staying runs action. */
    fun showConfirmation(action: () -> Unit, event: TestEventName) {
        AlertDialog.Builder(context)
            .setMessage(R.string.quit_test_action)
            .setPositiveButton(R.string.quit_test_action) { _, _ ->
                notifyListeners(event)
                (context as? FragmentActivity)?.finish()
            }
            .setNegativeButton(R.string.retry_action) { _, _ -> action() }
            .setCancelable(false)
            .show()
    }

    /** A seek bar track filled up to progress (0 to 1). */
    fun createProgressDrawable(progress: Float): Drawable {
        val track = ColorDrawable(Color.LTGRAY)
        val fill = ClipDrawable(ColorDrawable(Color.DKGRAY), Gravity.START, ClipDrawable.HORIZONTAL)
        fill.level = (progress.coerceIn(0f, 1f) * 10000).toInt()
        return LayerDrawable(arrayOf(track, fill))
    }

    /** The hearing test's pause menu sheet (DallaLinFlowStep). */
    val pauseDialog: EdgeToEdgeDialog by lazy { DialogFactory(this, 1).invoke() as EdgeToEdgeDialog }

    /** [onInterruption], as the per-ear test step reports a pause through it. */
    val interruptionListener: ((TestEventName) -> Unit)?
        get() = onInterruption

    /** No sheet is shown any more. */
    fun dialogClosed() {
        currentType = null
    }

    /** [inflater], as the per-ear test step inflates its pause menu with it. */
    val layoutInflater: LayoutInflater
        get() = inflater

    /**
     * [showDialog] for a sheet the user may swipe away: [onCancel] runs then, and [onDismiss]
     * whenever the sheet goes away.
     */
    fun showDialog(dialog: Dialog, type: Any, binding: ViewBinding, onCancel: () -> Unit, onDismiss: () -> Unit) {
        dialog.setOnCancelListener { onCancel() }
        showDialog(dialog, type, binding, onDismiss)
    }
}
