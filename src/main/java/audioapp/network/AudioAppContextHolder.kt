package audioapp.network

import android.content.Context

/**
 * Keeps an application Context supplied at construction for later use.
 */
class AudioAppContextHolder(
    val applicationContext: Context
)
