package app.quaridex.ui

import app.quaridex.cache.UiCacheRepository
import java.util.concurrent.ConcurrentHashMap
import quaridex.data.DropLatestChannels
import quaridex.data.DropOldestChannels

/**
 * The parts of one play-kit feature that its UI works on, one set per featureId: the UI cache
 * (web view, url, mini player), the feature's event channels (a ShortcutAction there closes the
 * sheet) and the channels the web page's JavaScript bridge writes into. The feature's setup and
 * every view model of the same featureId get the same instances from [forFeature].
 */
class QuariDexUiDependencies(val featureId: String) {

    val uiCacheRepository: UiCacheRepository = UiCacheRepository()

    /** The feature's events (the feature's remote data source). */
    val eventDataSource: DropLatestChannels = DropLatestChannels()

    /** What the web page sends through the JavaScript bridge. */
    val webViewBridgeDataSource: DropOldestChannels = DropOldestChannels()

    companion object {
        private val byFeature = ConcurrentHashMap<String, QuariDexUiDependencies>()

        /** The parts of [featureId], made on first use. */
        @JvmStatic
        fun forFeature(featureId: String): QuariDexUiDependencies =
            byFeature.getOrPut(featureId) { QuariDexUiDependencies(featureId) }
    }
}
