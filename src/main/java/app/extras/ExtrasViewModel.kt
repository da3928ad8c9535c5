package app.extras

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Gives a screen the extras it was opened with (the saved-state handle holds the fragment's
 * arguments or the activity's intent extras). app.quaridex.ui.ViewModelFactory kind 1 builds it from
 * the handle alone, as AndroidX's saved-state factory does for `by viewModels()`.
 */
class ExtrasViewModel(private val handle: SavedStateHandle) : ViewModel() {

    /** The extra stored under [key]; null when the screen was opened without it. */
    operator fun <T> get(key: String): T? = handle[key]
}
