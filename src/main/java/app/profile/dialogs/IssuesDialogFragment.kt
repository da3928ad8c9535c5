package app.profile.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.profile.issues.TestIssue

/**
 * Lists the issues of the latest test result (the test-issues card's tap,
 * app.profile.cards.ResultIssuesCardFragmentLambda): the [TestIssue] array under the "issues"
 * argument, one line per issue's text, closed with OK. Without that argument the list is empty.
 */
class IssuesDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val issues = (arguments?.getSerializable("issues") as? Array<*>)
            .orEmpty()
            .filterIsInstance<TestIssue>()
        return AlertDialog.Builder(requireContext())
            .setItems(issues.map { it.text }.toTypedArray(), null)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
