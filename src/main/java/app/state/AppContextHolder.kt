package app.state

import android.content.Context

/**
 * Holds the [Context] reference.
 */
class AppContextHolder(val context: Context)
