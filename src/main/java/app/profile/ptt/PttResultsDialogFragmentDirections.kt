package app.profile.ptt

import android.os.Bundle
import androidx.navigation.NavDirections
import app.R

/** Navigation actions out of the PTT results dialog. */
class PttResultsDialogFragmentDirections private constructor() {

    /** Opens the headphone issues dialog with the issues as JSON. */
    private data class ToHeadphoneIssuesDialog(val pttIssues: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_pluginNavigationDialog_to_pluginHeadphoneIssuesDialog

        override val arguments: Bundle
            get() = Bundle().apply { putString("pttIssues", pttIssues) }
    }

    companion object {
        fun actionPluginNavigationDialogToPluginHeadphoneIssuesDialog(pttIssues: String): NavDirections =
            ToHeadphoneIssuesDialog(pttIssues)
    }
}
