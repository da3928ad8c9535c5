/*
 * Shows PttResultsDialogFragment in a Robolectric AppCompatActivity, with one PTT result passed in
 * as JSON. It then starts a processing session and turns processing on through MimiController, and
 * expects the comparison switch of PTTResultsView to be checked.
 */
package app.profile.ptt

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.R
import app.coroutines2.Phase
import app.coroutines2.TestFlowEvent
import app.mimi2.MimiController
import container.MimiSdkContainer
import io.mimi.sdk.core.model.tests.HearingGrade
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.profile.results.ptt.PTTResultsView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import processing.ActiveSessionExecutor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * G3: the PTT results dialog, opened with a result as the profile card opens it; its comparison
 * switch follows the running processing session (processing turned on through MimiController).
 */
@RunWith(RobolectricTestRunner::class)
class PttResultsComparisonTest {
    @After
    fun end() {
        // The service's session state is reset after the test, so a session started here does not
        // carry over into later tests.
        MimiSdkContainer.instance.getService().sessions.state.value = null
    }

    @Test
    fun comparisonSwitchFollowsProcessing() = runBlocking {
        val dialog = PttResultsDialogFragment()
        val result = MimiTestResults.MimiPTTTestResult("ptt", 0L, HearingGrade(1), null, null, emptyList())
        dialog.arguments = Bundle().apply {
            // The result is serialized with the dialog's own adapter, so the JSON matches what the
            // dialog parses back from the "extra_ptt_test_results" argument.
            putString("extra_ptt_test_results", dialog.resultAdapters.processingViewModelAdapter.adapter.toJson(result))
        }
        val launch = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup because Material components inflated in the dialog require
        // a MaterialComponents theme.
        launch.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val activity = launch.setup().get()
        dialog.show(activity.supportFragmentManager, "io.mimi.sdk.profile.personalized.RESULTS_DIALOG")
        // Idling lets the show transaction commit, so requireView returns the inflated view.
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView().findViewById<PTTResultsView>(R.id.pttResultsView)!!

        // This Phase returns the current preset unchanged; the other three arguments of
        // TestFlowEvent are null.
        val session = TestFlowEvent(object : Phase {
            override suspend fun resolvePreset(current: io.mimi.sdk.core.model.personalization.Personalization.PersonalizationPreset?) = current
        }, null, null, null)
        // The session is started first, and processing is turned on after it.
        ActiveSessionExecutor().run("start") { session }
        // MimiController is given this runBlocking scope.
        MimiController(this).setEnabled(true)
        // A second idle delivers main-thread updates to the switch before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.binding.comparisonSwitch.isChecked)
    }
}
