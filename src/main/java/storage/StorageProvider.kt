package storage

import android.content.Context

/**
 * The app's local storage, bound to the application [context] (app.di2.ProviderFactory kind 3).
 */
class StorageProvider(val context: Context)
