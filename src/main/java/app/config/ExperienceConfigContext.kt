/*
 * Wraps an Android Context in a single read-only property, with no behavior of its own.
 */
package app.config

import android.content.Context

class ExperienceConfigContext(
    val applicationContext: Context
)
