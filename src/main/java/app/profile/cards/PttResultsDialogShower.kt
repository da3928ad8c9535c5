/*
 * Opens the PTT results dialog from the results card. It first tracks a results-dialog analytics
 * event tagged with the PTT test type. It then serializes the result to JSON with the dialog's own
 * adapter, passes the JSON in the dialog's arguments and shows the dialog, returning Unit.
 */
package app.profile.cards

import android.os.Bundle
import app.analytics.eventProperties
import app.analytics.withTestType
import app.profile.ptt.PttResultsDialogFragment
import app.tracking.ResultsDialogEvent
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.profile.cards.PttTestResultsCardFragment
import io.mimi.sdk.testflow.activity.TestType

internal class PttResultsDialogShower(
    private val fragment: PttTestResultsCardFragment,
    private val pttTestResult: MimiTestResults.MimiPTTTestResult
) : () -> Any? {

    override operator fun invoke(): Any? = fragment.run {
        val testType = TestType.PTT
        val controller = pttTestResultsViewModel.controller
        val properties = withTestType(eventProperties("io.mimi.sdk.profile", emptyMap()), testType)
        controller.analytics.track(ResultsDialogEvent(properties), null)

        // The result is passed to the dialog as JSON in its arguments
        val dialog = PttResultsDialogFragment()
        val bundle = Bundle()
        val serializer = dialog.resultAdapters
        val json = serializer.processingViewModelAdapter.adapter.toJson(pttTestResult)
        bundle.putString("extra_ptt_test_results", json)
        // Arguments are set before show so they are in place when the dialog starts, and the tag
        // lets the fragment manager find the dialog later.
        dialog.arguments = bundle
        dialog.show(parentFragmentManager, "io.mimi.sdk.profile.personalized.RESULTS_DIALOG")
        Unit
    }
}
