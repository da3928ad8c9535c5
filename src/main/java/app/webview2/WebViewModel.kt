package app.webview2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.events.EventChannel
import app.ui4.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import webview.WebViewAction
import webview.WebViewEvent
import webview.WebViewStateStore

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

    /** The web view screen's events: the page to load, or leaving when there is none. */
    val events = channel.EventChannel<WebViewEvent>()

    /** The web view screen's state; [WebViewAction.Initial] loads the page of the arguments. */
    val state = WebViewStateStore { action ->
        if (action is WebViewAction.Initial) loadInitialContent()
    }

    /** Loads the "url" argument, else the "html" argument; without either the screen closes. */
    private fun loadInitialContent() {
        val url = savedStateHandle.get<String>("url")
        val html = savedStateHandle.get<String>("html")
        events.send(
            when {
                url != null -> WebViewEvent.LoadUrl(url)
                html != null -> WebViewEvent.LoadData(html)
                else -> WebViewEvent.NavigateBack
            }
        )
    }
}
