package app.webview2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.events.EventChannel
import app.ui4.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WebViewModel @Inject constructor(
     val savedStateHandle: SavedStateHandle
) : BaseViewModel(){
    /**
     * Same layout as ZalmeMexViewModel, each created once on first access: the page-load signals
     * (Variant) and the url to show.
     */
    val stateLazy = lazy { EventChannel() }

    val eventsLazy = lazy { savedStateHandle.getLiveData<String>("url").map(::UrlState) }

    }
