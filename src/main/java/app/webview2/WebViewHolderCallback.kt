package app.webview2

import com.rentenia.earbuds.presentation.webview.WebViewHolderActivity

// Mode 0 handles the close event, any other mode shows the title state in the toolbar.
internal class WebViewHolderCallback(
    val activity: WebViewHolderActivity,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Any close event finishes the activity.
                activity.finish()
            }
            else -> {
                val uiState = p1 as TitleUrlState
                // The left icon is fixed. The title may be null.
                activity.toolbarBinding.toolbar.setState(ToolbarState(title = uiState.title, leftIcon = 2131231701))
            }
        }
    }
}
