package app.quaridex.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.coroutine.resume.MiniPlayerSetupUseCase
import app.events.EventHolder
import app.evrenor.WebViewBridgeHolder
import app.miniplayer.MiniPlayerFragmentUpdater

/**
 * The QuariDex role (class id 0) of the [ViewModelFactory] grab-bag: makes the QuariDexViewModel of
 * the "featureId" in the fragment's arguments, on that feature's [QuariDexUiDependencies].
 */
class QuariDexViewModelFactory(owner: SavedStateRegistryOwner, bundle: Bundle?) :
    AbstractSavedStateViewModelFactory(owner, bundle) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Without a featureId no feature's parts can be looked up, so creation fails at once.
        val featureId = handle.get<String>("featureId")
            ?: throw IllegalStateException("featureId is required for QuariDexViewModel")
        val dependencies = QuariDexUiDependencies.forFeature(featureId)
        val uiCache = dependencies.uiCacheRepository
        return QuariDexViewModel(
            EventHolder(dependencies.eventDataSource, 1),
            WebViewBridgeHolder(dependencies.webViewBridgeDataSource, 1),
            MiniPlayerFragmentUpdater(uiCache),
            MiniPlayerFragmentUpdater(uiCache),
            MiniPlayerFragmentUpdater(uiCache),
            MiniPlayerSetupUseCase(uiCache),
        ) as T
    }
}
