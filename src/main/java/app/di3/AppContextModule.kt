package app.di3

import android.content.Context

/**
 * The application-context module of the application component (the role ComponentFactory kind 15
 * played): it holds the application context that the bindings are built over.
 */
class AppContextModule(context: Context) {

    @JvmField
    val context: Context? = context.applicationContext
}
