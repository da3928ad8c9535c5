package app.analytics5

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsSettingsTest {

    @Test
    fun analyticsStayOffWhenTheRemoteSwitchCannotBeRead() {
        // Firebase was never set up in this process: the flag can't be read, so nothing is shared
        assertFalse(AnalyticsSettings.isAnalyticsEnabled())
        assertFalse(AnalyticsSettings.defaultFlags.values.any { it })
    }
}
