package shortcuts

/** The Room implementation of the saved play-kit shortcuts DAO (built by QuariDexDatabase_Impl). */
typealias SavedShortcutDao_Impl = quaridex.shortcuts.SavedShortcutDao
