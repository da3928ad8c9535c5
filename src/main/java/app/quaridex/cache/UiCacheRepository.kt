package app.quaridex.cache

import app.quaridex.ui.MiniPlayerFragment
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * In-memory cache of the audio app's web UI: the url its web view last loaded and the mini-player
 * fragment shown for it (null until one is created).
 */
class UiCacheRepository {

    val uiUrl: MutableStateFlow<String?> = MutableStateFlow(null)

    val miniPlayerFragment: MutableStateFlow<MiniPlayerFragment?> = MutableStateFlow(null)
}
