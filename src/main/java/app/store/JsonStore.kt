package app.store

import android.content.Context

/**
 * The JSON store of a feature component, bound to the application [context] (built by
 * platform.ServiceFactory.create, read by app.jalvivel.RentaNexComponent.audioSessionManager).
 */
class JsonStore(val context: Context)
