package app.plugins

import android.content.Context

/** An experience plug-in that is set up with the application context (a feature's initialize). */
interface BaseFeature {
    suspend fun initialize(context: Context)
}
