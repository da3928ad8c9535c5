/*
 * Base bottom sheet fragment that builds an EdgeToEdgeDialog and links the back key to its
 * onBackPressed lambda through BackKeyListener. Before returning the dialog, it copies the
 * subclass's cancel, outside-touch and full-height choices onto it. Subclasses change behavior by
 * overriding the open hooks and by assigning onBackPressed, and every sheet shares one bottom
 * sheet layout unless onCreateView is overridden.
 */
package sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rentenia.earbuds.R

open class SheetDialogFragment : BottomSheetDialogFragment() {
    open fun shouldDismissOnOutsideTouch(): Boolean = false

    /**
     * Fixed at true; subclasses change cancelability by overriding isSheetCancelable instead.
     */
    val cancelable: Boolean = true

    /**
     * Defaults to returning false, so back releases are not consumed until a subclass assigns
     * another lambda, which must return a Boolean.
     */
    var onBackPressed: () -> Any = ConstantLambda.FALSE

    open fun isSheetCancelable(): Boolean = cancelable

    /** Set by sheets that stay open across a configuration change (PttResultsDialogFragment). */
    open val retainOnRecreate: Boolean = false

    /** True when the sheet opens fully expanded and skips the half-open state. */
    open fun isFullHeight(): Boolean = false

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = EdgeToEdgeDialog(requireContext(), R.style.DIPassKitStyle_BottomSheetDialog)
        // Overwritten below with isSheetCancelable once the superclass call has run.
        dialog.cancelableFlag = true

        super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(BackKeyListener(this))
        dialog.cancelableFlag = isSheetCancelable()
        dialog.dismissOnOutsideTouch = shouldDismissOnOutsideTouch()
        // Skipping the collapsed state keeps the sheet from stopping half-open when dragged down.
        if (isFullHeight()) {
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * attachToRoot is false because the fragment attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(
        R.layout.dialog_bottom_sheet, container, false
    )
}
