/*
 * Shows a card offering login or sign-up while the user is logged out, driven by the isLoggedIn
 * flow of the activity-scoped ProfileCardsViewModel, collected from CREATED. The two buttons go to
 * different owners. Login goes to the LoginSignupViewModel scoped to the parent fragment. Sign-up
 * goes to the activity-scoped FlowEventDispatcher through startEmailSignup. Both clicks use the
 * shared default click throttle.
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
import io.mimi.sdk.profile.databinding.MimiFragmentLoginSignupCardBinding
import onboarding.LoginSignupViewModel
import app.profile.personalized.ProfileCardsViewModel as UserViewModel
import profileroot.defaultClickThrottle
import profileroot.launchWhenLifecycle
import viewutils.setOnClickDefault

internal class LoginSignupCardFragment : Fragment(R.layout.mimi_fragment_login_signup_card) {

    private val sharedViewModel: FlowEventDispatcher by activityViewModels()

    private val authViewModel: LoginSignupViewModel by viewModels({ requireParentFragment() })

    private val loginSignupViewModel: UserViewModel by activityViewModels()

    private val binding: MimiFragmentLoginSignupCardBinding by viewBinding(MimiFragmentLoginSignupCardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchWhenLifecycle(Lifecycle.State.CREATED) {
            // The card is hidden once isLoggedIn emits true, and shown again on false.
            loginSignupViewModel.isLoggedIn.collect { loggedIn ->
                view.isVisible = !loggedIn
            }
        }

        binding
            .apply {
                // Login stays with the parent-scoped model.
                loginSignupCardLogin.setOnClickDefault(defaultClickThrottle) {
                    authViewModel.login()
                }
                // Sign-up is routed through the activity-wide dispatcher rather than the parent
                // model.
                loginSignupCardSignup.setOnClickDefault(defaultClickThrottle) {
                    sharedViewModel.startEmailSignup()
                }
            }
    }
}
