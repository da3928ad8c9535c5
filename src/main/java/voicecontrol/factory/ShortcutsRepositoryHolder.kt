/*
 * Keeps a SavedShortcutRepository, constructed and read only within this module.
 */
package voicecontrol.factory

import app.quaridex.cache.SavedShortcutRepository

class ShortcutsRepositoryHolder internal constructor(internal val shortcutsRepository: SavedShortcutRepository)
