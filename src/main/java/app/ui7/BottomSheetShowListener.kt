/*
 * Adjusts a bottom sheet when its dialog is shown, in one of two modes chosen by the flag. It
 * looks up the sheet's FrameLayout in the dialog; if the view is not found, nothing happens.
 */
package app.ui7

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import sheet.EdgeToEdgeDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetShowListener(
    private val dialog: EdgeToEdgeDialog,
    private val showTypeFlag: Int
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        // Flag 0 takes the peek-height branch; any other value, such as 1, takes the expanded
        // branch.
        when (showTypeFlag) {
            0 -> {
                val bottomSheet = dialog.findViewById<FrameLayout>(2131362177)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // The collapsed peek height equals the sheet's laid-out height, so the
                    // collapsed state shows the whole sheet.
                    behavior.peekHeight = it.height
                    it.requestLayout()
                }
            }
            else -> {
                val bottomSheet = dialog.findViewById<FrameLayout>(2131362177)
                bottomSheet?.let {
                    it.setBackgroundResource(android.R.color.transparent)
                    // When the dialog dismisses on outside touch, the sheet is stretched to its
                    // parent's full height.
                    if (dialog.dismissOnOutsideTouch) {
                        it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        it.requestLayout()
                    }
                    val behavior = BottomSheetBehavior.from(it)
                    // Expanded (the role of grab-bag iu.DelegatingLambda kind 29).
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // A dialog that is not cancelable skips the collapsed state, so dragging it
                    // down goes straight to hidden.
                    behavior.skipCollapsed = !dialog.cancelableFlag
                }
            }
        }
    }
}
