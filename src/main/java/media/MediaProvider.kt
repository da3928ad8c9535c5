package media

import android.content.Context

/**
 * The app's media access, bound to the application [context] (app.di2.ProviderFactory kind 10).
 */
class MediaProvider(val context: Context)
