package app.di

import app.shortcuts.inject.ShortcutsModule
import app.store.preload.StoreManager

/**
 * Entry point to the store module (the store role of ShortcutsModule, built by the store feature's
 * init and held by StoreManager). Throws IllegalStateException until the store is initialized.
 */
object Injector {
    fun component(): ShortcutsModule = StoreManager.store
}
