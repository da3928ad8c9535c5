package app.dashboard

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ActivityDialogAction
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogArgs
import extensions.navigateSafely

/**
 * The single-earbud warning (ShowSingleEarbudModeWarning, which PanelControlObserver kind 0 posts
 * when a feature needs both earbuds and only one is connected): the default dialog of
 * ComponentFactory's SingleEarbudState (its icon, texts and type), over the screen in the tab host.
 */
internal fun Fragment.singleEarbudModeDialogJob() {
    findNavController().navigateSafely(
        ActivityDialogAction(
            RenteniaDefaultDialogArgs(
                icon = 2131232209,
                title = getString(2132018966),
                content = getString(2132018965),
                positiveButton = getString(2132018964),
                type = "dialog_fragment_single_earbud_mode",
            )
        )
    )
}
