/*
 * Holds a SavedShortcutRepository; its constructor and property are module-internal.
 */
package voicecontrol.factory

import app.quaridex.cache.SavedShortcutRepository

class RepositoryHolder internal constructor(internal val repository: SavedShortcutRepository)
