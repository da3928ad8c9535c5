package app.ui4

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.partner.HostErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext as CoroutineContextHolder

/**
 * A base [DialogFragment] whose dialog wraps its content, cannot be cancelled
 * and has a transparent window background.
 */
abstract class BaseDialogFragment : DialogFragment(), CoroutineScope {

    /**
     * True only from onSaveInstanceState until the next onStart, onResume or onDestroy.
     */
    private var restored: Boolean = false


    val scope = HostErrorHandler(this)
    final override val coroutineContext: CoroutineContextHolder
        get() = lifecycleScope.coroutineContext.plus(scope)

    /**
     * The layout resource ID inflated as this fragment's view.
     */
    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout resource
        return inflater.inflate(getLayoutId(), container, false)
    }

    final override fun onDestroy() {
        super.onDestroy()
        // This branch only resets the flag, so it is always false after onDestroy.
        if (restored) {

            restored = false // Reset the restored flag
        }
    }



    final override fun onResume() {
        super.onResume()
        // Once resumed, the saved state is no longer the latest.
        restored = false // Reset the restored flag
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Mark that the instance state has been saved
        restored = true
    }

    final override fun onStart() {
        // Runs before super.onStart(), which shows the dialog. When dialog is null the safe calls
        // skip every step.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
        )

        // Back presses and outside touches no longer dismiss the dialog. It must be dismissed from
        // code.
        dialog?.setCancelable(false)

        restored = false
        super.onStart()

    }

    /**
     * Gives the dialog window a transparent background.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets only the layout's own shapes show. Being final, subclasses cannot drop this step.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
