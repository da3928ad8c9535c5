package app.quaridex.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The sheet controller that [QuariDexFragment.onCreateDialog] reaches through the view model. */
internal val QuariDexViewModel.interactor: QuariDexInteractor get() = QuariDexInteractor(this)

/** Holds the sheet's repository for one [QuariDexViewModel]. */
internal class QuariDexInteractor(viewModel: QuariDexViewModel) {
    val repository = QuariDexSheetRepository(viewModel)
}

/** Holds the sheet's controller for one [QuariDexViewModel]. */
internal class QuariDexSheetRepository(viewModel: QuariDexViewModel) {
    val controller = QuariDexSheetController(viewModel)
}

/**
 * Reacts to the full sheet opening: the cached web view leaves the mini-player strip and takes the
 * full size (the counterpart of [QuariDexViewModel.resizeToMiniPlayer] on dismiss), at once, before the
 * sheet's content takes the web view (a resize after it would take the web view out of the sheet).
 */
internal class QuariDexSheetController(private val viewModel: QuariDexViewModel) {

    fun onDialogCreated() {
        viewModel.viewModelScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { viewModel.resizeWebViewUseCase.setup(false) }
    }
}
