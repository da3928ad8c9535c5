package com.rentenia.earbuds.presentation.settings

import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** K6: with no headset, opting in to the quality program is stored and shown again when settings reopen. */
@RunWith(RobolectricTestRunner::class)
class QualityProgramLaunchTest {

    @Test
    fun optInIsStoredAndShownAgain() {
        val app = LaunchedApp()
        app.go(R.id.action_openSettings)
        val sheet = app.top() as SettingsFragment
        sheet.settingsViewModel.onQualityProgramChange(true)

        app.go(R.id.action_openSettings)
        val reopened = app.top() as SettingsFragment
        assertTrue(reopened !== sheet)
        assertTrue(app.until { reopened.settingsViewModel.screenState.value.qualityProgramEnabled })
    }
}
