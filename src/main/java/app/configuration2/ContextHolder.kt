/*
 * Holds one Android Context so it can be passed around as a value.
 */
package app.configuration2

import android.content.Context

class ContextHolder(val context: Context)
