package app.settings.ui2

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * The touch-controls role of the R8-merged app.quaridex.ui.ViewModelFactory, on its own: the two
 * view models of CommandAssignFragment, both built with no arguments. [kind] is the number the
 * fragment passes with each: 4 for the screen's shared HeadsetViewModel, 5 for the command
 * sheet's GestureViewModel (the merged factory numbered the two the other way round, which would
 * hand the fragment a view model of the other type).
 */
class TouchControlsViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val kind: Int,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val viewModel: ViewModel = when (kind) {
            4 -> HeadsetViewModel()
            else -> GestureViewModel()
        }
        return modelClass.cast(viewModel)!!
    }
}
