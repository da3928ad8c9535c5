package app.zalviria

import app.evrenor.WebViewBridgeHolder
import app.quaridex.cache.UiCacheRepository

/**
 * The play-kit model's web view parts, as [WebViewLoadHandler] reads them (`eventTracker.b`):
 * the JavaScript bridge ([b], an app.evrenor.WebViewBridgeHolder of kind 1, as the synozo setup
 * builds it) and the feature's UI cache, which holds the web view that the bridge's messages go to
 * (app.coroutine.resume.ClearUiCacheLambda).
 */
class WebViewEventTracker(
    @JvmField val b: WebViewBridgeHolder,
    val uiCacheRepository: UiCacheRepository,
)
