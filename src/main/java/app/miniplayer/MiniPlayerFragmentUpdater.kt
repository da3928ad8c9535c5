/*
 * Replaces whatever fragment the UI cache's miniPlayerFragment flow holds with the given one, then
 * logs the flow's current value read back from the cache.
 */
package app.miniplayer

import app.logging.Logger2
import app.quaridex.cache.UiCacheRepository
import app.quaridex.ui.MiniPlayerFragment
import kotlinx.coroutines.flow.update

/**
 * Updates the [MiniPlayerFragment] state.
 */
internal class MiniPlayerFragmentUpdater(val uiCacheRepository: UiCacheRepository) {

    fun setMiniPlayerFragment(fragment: MiniPlayerFragment) {
        uiCacheRepository.miniPlayerFragment.update { fragment }
        Logger2.instance.debug("PLK | UiCacheRepository | updated miniPlayer fragment to: " + this.uiCacheRepository.miniPlayerFragment.value)
    }
}
