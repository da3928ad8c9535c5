package app.profile.personalized

import android.os.Bundle
import app.profile.personalized.events.PersonalizedEvent
import app.profile.ptt.PttResultsDialogFragment
import app.util3.createPersonalizationFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The personalized screen's role of the grab-bag app.eventdispatch.EventCollector (its kind 17):
 * shows what the test flow reported. A result's personalization levels open the personalization
 * results dialog, a PTT result opens the PTT results dialog (the result as JSON in its arguments),
 * and null only dismisses the open test dialogs. Either dialog replaces the one already shown, so
 * only one dialog holds the RESULTS_DIALOG tag. [kind] is the grab-bag's kind number (17).
 */
class PersonalizedEventCollector(
    val fragment: PersonalizedFragment,
    val kind: Int,
) : FlowCollector<PersonalizedEvent?> {

    override suspend fun emit(value: PersonalizedEvent?) {
        when (value) {
            is PersonalizedEvent.Results -> {
                val dialog = createPersonalizationFragment(value.result.levels)
                fragment.dismissTestDialogs()
                dialog.show(fragment.childFragmentManager, RESULTS_DIALOG)
            }
            is PersonalizedEvent.Ptt -> {
                val dialog = PttResultsDialogFragment()
                // The dialog's own adapter, so the JSON matches the format the dialog reads back.
                val json = dialog.resultAdapters.processingViewModelAdapter.adapter.toJson(value.result)
                dialog.arguments = Bundle().apply { putString("extra_ptt_test_results", json) }
                fragment.dismissTestDialogs()
                dialog.show(fragment.childFragmentManager, RESULTS_DIALOG)
            }
            null -> fragment.dismissTestDialogs()
        }
    }

    private companion object {
        const val RESULTS_DIALOG = "io.mimi.sdk.profile.personalized.RESULTS_DIALOG"
    }
}
