package app.quaridex.cache

import android.webkit.WebView
import app.quaridex.ui.MiniPlayerFragment
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * In-memory cache of the audio app's web UI: the url its web view last loaded and the mini-player
 * fragment shown for it (null until one is created).
 */
class UiCacheRepository {

    val uiUrl: MutableStateFlow<String?> = MutableStateFlow(null)

    val miniPlayerFragment: MutableStateFlow<MiniPlayerFragment?> = MutableStateFlow(null)

    /** The audio app's web view, saved by QuariDexViewModel.saveWebView (null clears it). */
    val webView: MutableStateFlow<WebView?> = MutableStateFlow(null)

    /** Whether the app runs in streaming mode, pushed by QuariDexManager after each load. */
    @Volatile
    var isStreaming: Boolean = false
}
