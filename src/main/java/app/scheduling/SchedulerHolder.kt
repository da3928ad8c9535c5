/*
 * Keeps the given SchedulerProvider as scheduler; the context is accepted but not stored.
 */
package app.scheduling

import android.content.Context
import app.build.SchedulerProvider

class SchedulerHolder(
    context: Context,
    schedulerProvider: SchedulerProvider,
) {
    val scheduler:SchedulerProvider = schedulerProvider
}
