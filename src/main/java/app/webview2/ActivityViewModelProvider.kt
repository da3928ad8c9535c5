package app.webview2

import com.rentenia.earbuds.presentation.webview.WebViewHolderActivity

// Mode 0 supplies the factory, mode 1 the store, any other mode the creation extras.
internal class ActivityViewModelProvider(
    val activity: WebViewHolderActivity,
    val mode: Int
) : () -> Any {
    /**
     * Any mode other than 0 or 1 yields the creation extras, and callers cast the result
     * themselves.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
