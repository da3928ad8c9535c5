/*
 * Checks that a FeatureScope's analytics recorder holds the very same repository object that the
 * scope's own analyticsRepository returns.
 */
package app.di11

import analytics3.AnalyticsRecorder
import org.junit.Assert.assertSame
import org.junit.Test

class FeatureScopeTest {

    @Test
    fun analyticsRecorderWrapsTheScopeTracker() {
        val scope = FeatureScope("feature")

        val recorder = scope.analyticsRecorder.value as AnalyticsRecorder

        assertSame(scope.analyticsRepository.value, recorder.analyticsRepository)
    }
}
