package app.quaridex.cache

import android.content.res.Resources
import android.webkit.WebView
import app.quaridex.ui.MiniPlayerFragment
import com.rentenia.feature.quaridex.webmodels.QuaridexShared
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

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

    /** The cached url, from the first one stored on (QuariDexViewModel shows it). */
    val url: Flow<String> get() = uiUrl.filterNotNull()

    /** Whether the web UI has sent its UI_READY event; scripts run only after it. */
    val webViewReady: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The playback state the web app last pushed (PLAYBACK_STATE_CHANGED); null until it sends one. */
    val playbackState: MutableStateFlow<QuaridexShared.PlaybackStatePush?> = MutableStateFlow(null)

    /** Pixels per dp of the display, for sizing the web view (ResizeWebViewAction). */
    val density: Float get() = Resources.getSystem().displayMetrics.density
}
