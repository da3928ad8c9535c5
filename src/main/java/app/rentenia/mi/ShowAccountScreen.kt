/*
 * Opens the sign-in or account-details screen for matching analytics events, and ignores other
 * event types. Each branch first looks for a fragment with its tag. If one exists, it logs a
 * warning and commits an empty transaction. Otherwise it adds a new fragment under that tag and
 * pushes a back-stack entry with the same name.
 */
package app.rentenia.mi

import app.account.AccountDetailsFragment
import app.appkit2.AccountDetails
import app.appkit2.AnalyticsEvent2
import app.appkit2.SignIn
import app.auth5.SignInFragment
import app.logging.Logger2

internal suspend fun showAccountScreen(input: AnalyticsEvent2) {
    when (input) {
        is SignIn -> {
            input.fragmentManager.beginTransaction().also {
                if (input.fragmentManager.fragments.any { fragment -> fragment.tag == "SignInFragment" }) {
                    Logger2.warn("Sign In already added")
                } else {
                    it.setReorderingAllowed(true)
                    // Container id 0 means the fragment is not placed in any view container.
                    it.add(0, SignInFragment(), "SignInFragment")
                    it.addToBackStack("SignInFragment")
                }
            }.commit()
        }

        is AccountDetails -> {
            input.fragmentManager.beginTransaction().also {
                if (input.fragmentManager.fragments.any { fragment -> fragment.tag == "AccountDetailsFragment" }) {
                    Logger2.warn("Profile already added")
                } else {
                    it.setReorderingAllowed(true)
                    it.add(0, AccountDetailsFragment(), "AccountDetailsFragment")
                    it.addToBackStack("AccountDetailsFragment")
                }
            }.commit()
        }
    }
}
