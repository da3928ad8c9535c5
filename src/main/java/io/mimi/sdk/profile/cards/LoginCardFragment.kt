/*
 * Shows a login card only while the user is logged out, driven by the isLoggedIn flow of the
 * activity-scoped ProfileCardsViewModel, collected from CREATED. The hide button does two things
 * in order: it hides the activation link through the parent-scoped AuthViewModel, then collapses
 * the login card through the activity-scoped FlowEventDispatcher.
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
import flow2.FlowEventDispatcher
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentLoginCardBinding
import onboarding.AuthViewModel
import app.profile.personalized.ProfileCardsViewModel as UserViewModel
import profileroot.defaultClickThrottle
import profileroot.launchWhenLifecycle
import viewutils.setOnClickDefault

internal class LoginCardFragment : Fragment(R.layout.mimi_fragment_login_card) {

    private val sharedViewModel: FlowEventDispatcher by activityViewModels()

    /**
     * The model is scoped to the parent fragment that hosts this card, not to the activity.
     */
    private val authViewModel: AuthViewModel by viewModels({ requireParentFragment() })

    private val loginViewModel: UserViewModel by activityViewModels()

    private val binding: MimiFragmentLoginCardBinding by viewBinding(MimiFragmentLoginCardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The visibility inverts the logged-in state, the opposite of LogoutCardFragment.
        launchWhenLifecycle(Lifecycle.State.CREATED) {
            loginViewModel.isLoggedIn.collect { loggedIn ->
                view.isVisible = !loggedIn
            }
        }

        binding.hideActivationLinkCta
            .setOnClickDefault(defaultClickThrottle) {
                // The activation link is hidden before the card collapses.
                authViewModel.hideActivationLink()
                sharedViewModel.collapseLoginCard()
            }
    }
}
