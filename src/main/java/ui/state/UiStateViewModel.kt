/*
 * Fills a UiState once, at construction, from the "title" and "message" entries of the
 * SavedStateHandle; a missing entry becomes null.
 */
package ui.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui4.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UiStateViewModel @Inject constructor(state: SavedStateHandle) : BaseViewModel() {
    val uiState = MutableLiveData(UiState(
        title = state.get<String>("title"),
        message = state.get<String>("message")))
}
