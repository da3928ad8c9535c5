/*
 * Sign-up card whose visibility follows the showSignUp flow of a fragment-scoped view model. Its
 * button starts the email sign-up through the activity-wide dispatcher.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import common.defaultClickEffect
import common.launchOnLifecycle
import flow2.FlowEventDispatcher
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentSaveHearingIdSignupCardBinding
import onboarding.WarnViewModel
import app.profile.personalized.ProfileCardsViewModel as UserViewModel
import app.experience5.setOnClickWith
import viewbinding.viewBindingDelegate

internal class SignUpCardFragment : Fragment(R.layout.mimi_fragment_save_hearing_id_signup_card) {
    internal val profileViewModel: FlowEventDispatcher by activityViewModels()
    internal val signUpViewModel: UserViewModel by activityViewModels()
    internal val warnViewModel: WarnViewModel by viewModels()
    private val binding by viewBindingDelegate(MimiFragmentSaveHearingIdSignupCardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // No initial visibility is set, so the card keeps its layout default until showSignUp
        // first emits; collection runs while the lifecycle is at least CREATED.
        launchOnLifecycle(Lifecycle.State.CREATED) {
            warnViewModel.showSignUp.collect {
                view.isVisible = it
            }
        }

        // profileViewModel is activity-scoped, so the sign-up starts on the same dispatcher
        // instance used by other fragments of this activity.
        binding.signUpButton.setOnClickWith(defaultClickEffect) { profileViewModel.startEmailSignup() }
    }
}
