package com.rentenia.earbuds.presentation.userfeedback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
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
        fun observers(): Int {
            val map = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(events)!!
            return map.javaClass.getMethod("size").invoke(map) as Int
        }
        val before = observers()

        // the user leaves the app and comes back twice; the view stays
        repeat(2) {
            fragment.parentFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
            fragment.parentFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
            app.idle()
        }
        assertTrue(fragment.isResumed)
        assertEquals(before, observers())
    }
}
