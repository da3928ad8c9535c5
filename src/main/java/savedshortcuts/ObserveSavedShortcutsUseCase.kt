package savedshortcuts

import app.quaridex.cache.SavedShortcutRepository

/**
 * Gives the QuariDex feature the saved-shortcut repository; its callers read the cached list
 * (savedShortcutRepository.cache.shortcuts) once, without observing later changes.
 */
internal class ObserveSavedShortcutsUseCase(
    val savedShortcutRepository: SavedShortcutRepository
)
