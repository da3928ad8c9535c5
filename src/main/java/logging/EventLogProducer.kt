package logging

import analytics2.AnalyticsReporter
import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/**
 * The producer of the settings sheet's event-log flow (producer.ProducerFlow): whether the user
 * takes part in the quality program, i.e. lets the app's event logger [reporter] send analytics
 * (IS_ANALYTICS_ENABLED, which analytics.AnalyticsController.enableAnalytics stores and the
 * settings' opt-out clears). Sends the stored choice first, then every change of it, until the
 * collector stops. [completion] is the compiled lambda's slot; it is not used.
 */
class EventLogProducer(
    private val reporter: AnalyticsReporter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val prefs = reporter.context.prefs
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, key ->
            if (key == KEY) scope.trySend(changed.getBoolean(KEY, false))
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        scope.send(prefs.getBoolean(KEY, false))
        scope.awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    private companion object {
        const val KEY = "IS_ANALYTICS_ENABLED"
    }
}
