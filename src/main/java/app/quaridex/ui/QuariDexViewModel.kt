/*
 * Backs a screen that hosts a cached WebView. Init binds the web view state from one repository,
 * shares the dispatcher's events, and mirrors each URL from the UI cache into the view state.
 * saveWebView swaps the cached web view and exposes a JavaScript bridge on it. resizeToMiniPlayer
 * runs the setup use case with true and logs once it returns.
 */
package app.quaridex.ui

import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.resume.MiniPlayerSetupUseCase
import app.events.EventHolder
import app.logging.Logger2
import app.miniplayer.MiniPlayerFragmentUpdater
import app.evrenor.WebViewBridgeHolder
import app.webview3.JsBridge
import viewmodel.AppErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.plus

internal class QuariDexViewModel(
    eventDispatcher: EventHolder,
    configRepository: WebViewBridgeHolder,
    uiCacheRepository: MiniPlayerFragmentUpdater,
    eventNotifier: MiniPlayerFragmentUpdater,
    stateRepository: MiniPlayerFragmentUpdater,
    resizeWebViewUseCase: MiniPlayerSetupUseCase,
) : ViewModel() {
    private val configRepository: WebViewBridgeHolder = configRepository
    private val eventNotifier: MiniPlayerFragmentUpdater = eventNotifier
    public val resizeWebViewUseCase: MiniPlayerSetupUseCase = resizeWebViewUseCase
    public val webViewState: MutableStateFlow<WebView?>

    private val stateFlow: SharedFlow<*>
    /** The dispatcher's events, shared while the fragment collects them. */
    val events: SharedFlow<*> get() = stateFlow
    private val _state: MutableStateFlow<QuariDexViewState>
    public val state: StateFlow<QuariDexViewState>

    init {
        // Both coroutines started in init run in viewModelScope with this handler added, so they
        // end when the view model is cleared.
        val errorHandler = AppErrorHandler(CoroutineExceptionHandler, 9)
        webViewState = stateRepository.uiCacheRepository.webView
        // The upstream is collected only while someone subscribes and nothing is replayed, so a
        // late subscriber misses earlier events.
        stateFlow = eventDispatcher.eventSource.eventsFlow.shareIn(viewModelScope + errorHandler, SharingStarted.WhileSubscribed())
        _state = MutableStateFlow(QuariDexViewState("", false))
        state = _state.asStateFlow()
        // An already cached WebView is only logged, and init carries on unchanged.
        if (webViewState.value != null) {
            Logger2.instance.debug("PLK | QuariDexViewModel | webView already exists (" + webViewState.value + ") -> skipping ViewModel init for WebView")
        }
        // Keeps the current error flag while taking over every new URL.
        uiCacheRepository.uiCacheRepository.url
            .onEach { url -> _state.update { QuariDexViewState(url, _state.value.isError) } }
            .launchIn(viewModelScope + errorHandler)
    }

    public final suspend fun resizeToMiniPlayer() {
        this.resizeWebViewUseCase.setup(true)
        Logger2.instance.debug("PLK | QuariDexViewModel | resizing WebView to MiniPlayer complete")
    }

    public final fun saveWebView(webView: WebView?) {
        val uiCache = eventNotifier.uiCacheRepository
        val stateFlow = uiCache.webView
        // The loop retries until the swap succeeds, so the new web view, or null, replaces
        // whatever was cached.
        do {
            val oldValue = stateFlow.value
        } while (!stateFlow.compareAndSet(oldValue, webView))
        // The bridge is registered under the name AndroidApp only for a non-null view, so passing
        // null just clears the cache.
        webView?.addJavascriptInterface(JsBridge(configRepository), "AndroidApp")
        Logger2.instance.debug("PLK | UiCacheRepository | webView saved to cache: ${stateFlow.value}")
    }
}
