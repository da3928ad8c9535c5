package webview

import androidx.lifecycle.MutableLiveData

/** What the web view screen shows: whether the page has a history to go back through. */
data class WebViewState(val canGoBack: Boolean = false)

/** What happens to the web view screen. */
sealed class WebViewAction {
    /** The screen is ready: the page to show is loaded. */
    object Initial : WebViewAction()

    /** A page was loaded; [canGoBack] tells whether the web view can go back from it. */
    data class PageChanged(val canGoBack: Boolean) : WebViewAction()
}

/** What the web view screen must do. */
sealed class WebViewEvent {
    data class LoadUrl(val url: String) : WebViewEvent()
    data class LoadData(val html: String) : WebViewEvent()
    object NavigateBack : WebViewEvent()
}

/**
 * The web view screen's state: [dispatch] applies an action to it and hands the action to
 * [onAction] for its side effects.
 */
class WebViewStateStore(private val onAction: (WebViewAction) -> Unit) : MutableLiveData<WebViewState>(WebViewState()) {

    fun dispatch(action: WebViewAction) {
        if (action is WebViewAction.PageChanged) {
            value = (value ?: WebViewState()).copy(canGoBack = action.canGoBack)
        }
        onAction(action)
    }
}
