/*
 * Shows a logout card only while the user is logged in, following the isLoggedIn flow of the
 * parent-scoped LogoutViewModel from STARTED. The card shows the email from the activity-scoped
 * user model. A click anywhere on the card's root view, throttled, calls logout.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import bindingdelegate.viewBinding
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentLogoutCardBinding
import onboarding.LogoutViewModel
import app.profile.personalized.ProfileCardsViewModel as UserViewModel
import profileroot.defaultClickThrottle
import profileroot.launchWhenLifecycle
import viewutils.setOnClickDefault

internal class LogoutCardFragment : Fragment(R.layout.mimi_fragment_logout_card) {

    private val userViewModel: UserViewModel by activityViewModels()

    /** The activity-scoped user view model, under the name the logout confirm dialog reads it by (app.profile.cards.LogoutCardSupplier). */
    internal val sharedViewModel: UserViewModel get() = userViewModel

    /**
     * The model is scoped to the parent fragment. It is internal, like binding, so code outside
     * this class in the module can reach it.
     */
    internal val logoutViewModel: LogoutViewModel by viewModels(
        {
            requireParentFragment()
        }
    )

    internal val binding by viewBinding(MimiFragmentLogoutCardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchWhenLifecycle(Lifecycle.State.STARTED) {
            // The visibility follows the logged-in state directly, unlike the login cards, which
            // invert it.
            logoutViewModel.isLoggedIn.collect { loggedIn ->
                view.isVisible = loggedIn
            }
        }
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // does not touch a stale binding.
        userViewModel.userEmail.observe(viewLifecycleOwner) { email ->
            binding.logoutCardEmail.text = email
        }
        // The click listener is set on the root view, so the whole card acts as the logout button.
        view.setOnClickDefault(defaultClickThrottle) {
            logoutViewModel.logout()
        }
    }
}
