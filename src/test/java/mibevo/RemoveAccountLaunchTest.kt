/*
 * Removes a hearing profile through the removal dialogs and checks that the cloud holds no PTT
 * result afterwards. One PTT run is submitted and read back first, so the final null check cannot
 * pass on an empty cloud. The test clicks continue in the fragment's own view, then confirm inside
 * the Compose content of the dialog opened next. It waits for the view model's loading flag to
 * clear before reading the cloud again.
 */
package mibevo

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import app.auth3.latestTestResults
import com.rentenia.earbuds.R
import core.AnalyticsProvider
import core.SdkCore
import core.await
import core.launchWithHearingCloud
import io.mimi.sdk.core.model.tests.DallaLin
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * G7: with a hearing profile in the cloud, the user confirms its removal on the removal screen;
 * the hearing-assessment consent is revoked and the cloud holds no results any more.
 */
@RunWith(RobolectricTestRunner::class)
class RemoveAccountLaunchTest {

    /**
     * Depth-first search of the view tree for the first view that is a Compose root; it returns
     * null when no descendant is one.
     */
    private fun composeRoot(view: View): View? =
        if (view is ViewRootForTest) view else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    @Test
    fun confirmedRemovalRevokesTheConsentInTheCloud() {
        val app = launchWithHearingCloud()
        // One run that covers both ears, with a single threshold of 30.0 at 1000.0.
        val run = DallaLin.TestRun(DallaLin.TestRun.Metadata(DallaLin.TestRun.Metadata.HeadphoneInfo(null, true, null), null),
            mapOf("earSide" to "BOTH", "testType" to "PTT", "thresholds" to listOf(mapOf("frequency" to 1000.0, "threshold" to 30.0))), null)
        val host = DallaLin.Metadata.Host("Android", "15", null, null, "robolectric", 1)
        app.await { SdkCore.testsController.api.submitDallaLin(DallaLin.fromRuns(listOf(run), DallaLin.Metadata("11.5.0", host, DallaLin.Metadata.Client("app", "11.5.0", null), null))) }
        val source = AnalyticsProvider.userController().latestTestResultsSource
        // Without this check, the null check at the end would also pass if the submission had
        // failed.
        assertNotNull(app.await { source.latestTestResults() }.ptt)

        val dialog = RemoveAccountDialog()
        dialog.show(app.activity.supportFragmentManager, "remove")
        app.idle()
        app.click(dialog.requireView(), app.activity.getString(R.string.mibevo_remove_continue))
        // The latest shown dialog is the confirm step that continue opened; each `!!` fails the
        // test if it has no window or no Compose root.
        app.click(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!, app.activity.getString(R.string.mibevo_remove_confirm))

        // This throws if the state is not a MibeVoState; only after loading ends is the removal
        // finished.
        app.until { !dialog.getViewModel().let { (it.state.value as MibeVoState).showLoading } }
        assertNull(app.await { source.latestTestResults() }.ptt)
    }
}
