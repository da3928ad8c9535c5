/*
 * Wraps a single Android Context as a plain holder with no behaviour.
 */
package app.clipboard

import android.content.Context

class ContextHolder(val context: Context)
