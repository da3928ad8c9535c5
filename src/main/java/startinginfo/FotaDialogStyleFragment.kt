package startinginfo

import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the firmware-update screens shown as a bottom sheet (the update intro): the sheet
 * dialog with its drag handle comes from the material bottom sheet; each screen names its
 * [viewModel].
 */
abstract class FotaDialogStyleFragment : BottomSheetDialogFragment() {

    /** The view model the screen draws from. */
    abstract val viewModel: ViewModel
}
