/*
 * Navigates the launched app to the feedback prompt with a settings-scenario request and waits for
 * the fragment. It then checks, through the shared observersGainedOnReturn helper, that pausing
 * and resuming the fragment adds no observer to its dialog contract's event stream.
 */
package com.rentenia.earbuds.presentation.userfeedback

import app.feedback.UserFeedbackRequest
import com.rentenia.earbuds.domain.entities.UserFeedbackScenario
import com.rentenia.earbuds.presentation.main.LaunchedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The feedback prompt of the started app, opened as the dashboard's feedback job opens it.
 */
@RunWith(RobolectricTestRunner::class)
class UserFeedbackLaunchTest {

    @Test
    fun pauseAndResumeAddNoDialogResultObserver() {
        val app = LaunchedApp()
        app.nav.navigate(UserFeedbackRequest(UserFeedbackScenario.SETTINGS))
        assertTrue(app.until { app.top() is UserFeedbackFragment })
        val fragment = app.top() as UserFeedbackFragment
        val events = fragment.renteniaDialogContract.events
        // A zero count means each return to the screen reuses the existing observation instead of
        // adding another one.
        assertEquals(0, app.observersGainedOnReturn(fragment, events))
    }
}
