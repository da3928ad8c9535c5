/*
 * Hosts the profile module's screens by adding child fragments into one container and switching
 * between them as navigation events arrive. When the view is created, two collectors start through
 * launchWhenLifecycle at STARTED. The first maps each destination emitted by the activity-scoped
 * ProfileViewModel to a fragment through handleProfileRootScreenEvent. The second reacts to each
 * event from the activity-scoped SharedProfileViewModel by launching the test flow, and that
 * flow's result callback reloads results on TestFlowViewModel. Only the introduction screen goes
 * on the back stack, under its tag, so a later ProfileIntroScreen can pop it before showing the
 * personalized screen.
 */
package io.mimi.sdk.profile

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.introduction.IntroductionFragment
import kotlinx.coroutines.launch
import profile.onboarding.OnboardingFragment
import app.profile.personalized.PersonalizedFragment
import profileroot.ProfileDetailScreen
import profileroot.ProfileIntroScreen
import profileroot.ProfileScreen
import app.dispatch8.ProfileViewModel
import app.dispatch8.SharedProfileViewModel
import profile.onboarding.StatusViewModel
import profileroot.launchWhenLifecycle
import testflow.profile.launchTestFlow
import testflow.profile.TestFlowViewModel

/**
 * Root fragment of the profile module.
 */
@Keep
internal class MimiProfileFragment : Fragment(R.layout.mimi_fragment_profile) {
    /**
     * Every fragment added by navigateToScreen goes into this one container id.
     */
    private val containerId = R.id.profile_fragment_container

    /**
     * The factory builds this view model and the activity owns it, so CreateHearingIdCardFragment,
     * which requests it the same way, receives this same instance.
     */
    val mimiSharedProfileViewModel: SharedProfileViewModel by activityViewModels { SharedProfileViewModel.factory }

    val visualizationResultViewModel: TestFlowViewModel by activityViewModels()

    /**
     * The ownerProducer makes the activity, not this fragment, the owner, so destinations outlive
     * this fragment's own view model store.
     */
    val mimiProfileRootNavigationViewModel: ProfileViewModel by viewModels(
        ownerProducer = { requireActivity() }
    ) { ProfileViewModel.factory }

    /**
     * Navigates to the fragment matching [screen].
     */
    fun handleProfileRootScreenEvent(screen: ProfileScreen) {
        when (screen) {
            is StatusViewModel -> {
                navigateToScreen(IntroductionFragment())
            }
            is ProfileDetailScreen -> {
                navigateToScreen(OnboardingFragment())
            }
            is ProfileIntroScreen -> {
                // The pop is queued ahead of the add in navigateToScreen, so the introduction
                // entry is removed before the personalized fragment is added.
                if (screen.popIntroduction) {
                    popIntroductionStack()
                }
                navigateToScreen(PersonalizedFragment())
            }
        }
    }

    /**
     * Handles a navigation to the test flow.
     */
    fun handleTestFlowNavigationEvent() {
        val onTestFlowFinished = { visualizationResultViewModel.loadResults() }
        val onTestFlowResult = { onTestFlowFinished() }
        lifecycleScope.launch {
            // This fragment is passed as the host, and the trailing lambda ends in
            // visualizationResultViewModel.loadResults once the flow reports back.
            launchTestFlow({}, this@MimiProfileFragment) { onTestFlowResult() }
        }
    }

    /**
     * Uses add, not replace, so earlier screens stay in the container underneath the new one. The
     * enter and exit animations are fades, and the two zeros mean pop transitions play no
     * animation.
     */
    private fun navigateToScreen(fragment: Fragment) {
        parentFragmentManager.commit {
            setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                0,
                0,
            )
            add(containerId, fragment)
            // The introduction goes on the back stack under its tag, so popIntroductionStack can pop it.
            if (fragment is IntroductionFragment) addToBackStack(IntroductionFragment.TAG)
        }
    }

    /**
     * POP_BACK_STACK_INCLUSIVE removes the entry tagged IntroductionFragment.TAG and everything
     * above it. If no entry has that tag, nothing is popped.
     */
    private fun popIntroductionStack() {
        parentFragmentManager.popBackStack(IntroductionFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each collector gets its own coroutine because collect suspends while its flow stays
        // open, so a second collect in the same block would not start.
        launchWhenLifecycle(Lifecycle.State.STARTED) {
            mimiProfileRootNavigationViewModel.destination.collect { screen ->
                handleProfileRootScreenEvent(screen)
            }
        }
        launchWhenLifecycle(Lifecycle.State.STARTED) {
            mimiSharedProfileViewModel.events.collect {
                handleTestFlowNavigationEvent()
            }
        }
    }
}
