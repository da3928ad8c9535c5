/*
 * Holds one Android Context for code that receives it as a value.
 */
package app.context

import android.content.Context

class ApplicationContextHolder(
	val applicationContext: Context
)
