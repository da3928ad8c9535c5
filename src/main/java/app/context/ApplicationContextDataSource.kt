package app.context

import android.content.Context

/**
 * The application context, as the experiences integrator reads it when it sets up the purchased
 * experiences.
 */
class ApplicationContextDataSource(context: Context) {
    val context: Context = context.applicationContext ?: context
}
