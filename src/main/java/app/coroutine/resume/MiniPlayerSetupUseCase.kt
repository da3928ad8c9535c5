package app.coroutine.resume

import app.quaridex.cache.ResizeWebViewAction
import app.quaridex.cache.UiCacheRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resizes the cached web view: [setup] with true shrinks it to the mini-player strip, with false
 * gives it the full size and drops the mini player ([ResizeWebViewAction] does the work). Views are
 * touched, so it runs on the main thread; it returns once the resize is done.
 */
class MiniPlayerSetupUseCase(private val uiCacheRepository: UiCacheRepository) {

    suspend fun setup(minimized: Boolean) {
        withContext(Dispatchers.Main) {
            ResizeWebViewAction(uiCacheRepository, minimized, null).invoke(this, null)
        }
    }
}
