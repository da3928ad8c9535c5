package sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ln.f_2

open class SheetDialogFragment : f_2() {
    open fun shouldDismissOnOutsideTouch(): Boolean = false

    val cancelable: Boolean = true

    /**
     * The default handler returns false, so the back key is not consumed.
     */
    var onBackPressed: () -> Any = ConstantLambda.FALSE

    open fun isSheetCancelable(): Boolean = cancelable

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = EdgeToEdgeDialog(requireContext(), R.style.DIPassKitStyle_BottomSheetDialog)
        dialog.cancelableFlag = true

        super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(BackKeyListener(this))
        // This replaces the earlier true after the superclass call, so subclasses decide through
        // isSheetCancelable.
        dialog.cancelableFlag = isSheetCancelable()
        dialog.dismissOnOutsideTouch = shouldDismissOnOutsideTouch()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(
        R.layout.dialog_bottom_sheet, container, false
    )
}
