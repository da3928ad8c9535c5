/*
 * Bottom sheet dialog that draws edge to edge: once attached, it turns off system-window fitting
 * for the window, the coordinator and the outside-touch view, then applies insets itself as
 * margins. The coordinator uses DataHandler2, and the content's close-button view, or the whole
 * content, uses InsetsCallback. The two public flags hold values that SheetDialogFragment copies
 * from its hooks.
 */
package sheet

import android.content.Context
import android.view.View
import callbacks.InsetsCallback
import androidx.core.view.WindowCompat
import app.ui.compose2.WindowInsetMargins as UiHelpers
import app.ui7.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R

class EdgeToEdgeDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    var cancelableFlag: Boolean = false
    var dismissOnOutsideTouch: Boolean = false

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        findViewById<View?>(R.id.coordinator)?.run {
            fitsSystemWindows = false
            UiHelpers.applyWindowInsetMargins(this, DataHandler2)
        }
        findViewById<View?>(R.id.touch_outside)?.fitsSystemWindows = false
    }

    final override fun onStart() {
        super.onStart()
        // Installed on each start; a dialog keeps one show listener, so this replaces any set
        // earlier.
        setOnShowListener(BottomSheetShowListener(this, 1))
    }

    final override fun setContentView(view: View) {
        super.setContentView(view)
        // Falls back to the whole content view when no child carries the close-button tag string.
        val content = view.findViewWithTag<View>(context.getString(R.string.di_close_button)) ?: view
        UiHelpers.applyWindowInsetMargins(content, InsetsCallback(content, 1))
    }
}
