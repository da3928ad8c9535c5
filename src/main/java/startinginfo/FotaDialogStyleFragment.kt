package startinginfo

import androidx.lifecycle.ViewModel

/**
 * Base of the firmware-update screens shown as a bottom sheet (the update intro): the sheet
 * dialog with its drag handle comes from the material bottom sheet, the Hilt view model factory
 * from its Hilt base; each screen names its [viewModel].
 */
abstract class FotaDialogStyleFragment : HiltFotaDialogStyleFragment() {

    /** The view model the screen draws from. */
    abstract val viewModel: ViewModel
}
