package state

import android.content.Context

/**
 * Holds the app's state for one application [context] (app.di2.ProviderFactory kind 2).
 */
class AppStateHolder(val context: Context)
