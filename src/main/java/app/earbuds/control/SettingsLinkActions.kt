package app.earbuds.control

import android.content.Context
import com.rentenia.earbuds.presentation.settings.SettingsFragment
import kotlin.coroutines.Continuation

/*
 * The settings sheet's link rows as actions that SettingsFragment.launchAction runs with its
 * Context (SettingsActionDispatcher kinds 0, 1 and any other). The first commit's compiled screen
 * (HeadphonesScreenContent) hands the dispatcher's kinds 4, 0 and 1 to the user-manual, terms and
 * support rows, in that order; the view model opens each link in a custom tab. The completion
 * argument is the unused continuation slot of the compiled form.
 */

/** The terms-and-conditions row (kind 0). */
class OpenUrlContinuation(private val fragment: SettingsFragment, completion: Continuation<*>?) : (Context) -> Unit {
    override fun invoke(context: Context) = fragment.settingsViewModel.onTermsClick()
}

/** The support row (kind 1). */
class OpenExternalLinkContinuation(private val fragment: SettingsFragment, completion: Continuation<*>?) : (Context) -> Unit {
    override fun invoke(context: Context) = fragment.settingsViewModel.onSupportClick()
}

/** The user-manual row (any other kind; the screen uses 4). */
class LaunchCustomTabContinuation(private val fragment: SettingsFragment, completion: Continuation<*>?) : (Context) -> Unit {
    override fun invoke(context: Context) = fragment.settingsViewModel.onUserManualClick()
}
