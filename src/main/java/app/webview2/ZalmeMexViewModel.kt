package app.webview2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.events.EventChannel
import app.ui4.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ZalmeMexViewModel @Inject constructor(
     val savedStateHandle: SavedStateHandle
) : BaseViewModel(){
    /**
     * Kotlin lazy creates each value once, on first access: the close events and the title and url
     * to show.
     */
    val stateLazy = lazy { EventChannel() }

    val eventsLazy = lazy { savedStateHandle.getLiveData<String>("url").map { TitleUrlState(savedStateHandle["title"], it) } }

    /** The close events, as the holder activity reads them. */
    val state get() = stateLazy.value

    /** The title and url to show, as the holder activity reads them. */
    val events get() = eventsLazy.value
}
