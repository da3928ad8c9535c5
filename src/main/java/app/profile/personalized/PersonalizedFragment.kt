/*
 * Hosts the personalized profile screen. Its test flow, profile cards and flow event view models
 * take the activity's store, extras and factory through DelegateProvider kinds, so they are shared
 * with the activity. Once the view exists, it applies window insets and observes dispatched
 * events. It also starts coroutines that collect test state and login requests while started, and
 * reloads a user with a pending verification when resumed. Last, it wires the disclaimer button.
 */
package app.profile.personalized

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.compat.WindowInsetsHelper
import app.ui.QuariDexBottomSheetFragment
import app.state5.AsyncState
import io.mimi.sdk.core.model.MimiUser
import app.dispatch9.TypedDispatcher
import flow2.FlowEventDispatcher
import app.profile.personalized.viewModelFor
import app.profile.personalized.ProfileCardsViewModel as UserViewModel
import app.observer.EventObserver
import app.profile.handlers.FragmentEventHandler
import app.dispatch8.launchWhenLifecycle
import profileroot.launchWhenLifecycle as launchOnLifecycle
import app.dispatch8.SharedProfileViewModel
import app.fragments.SignInCoordinatorFragment
import onboarding.LoginSignupViewModel
import testflow.profile.TestFlowViewModel
import app.ui7.setOnClickDefault
import viewbinding.viewBindingDelegate
import io.mimi.sdk.profile.databinding.MimiFragmentProfilePersonalizedBinding

/**
 * The Fragment constructor inflates the view from this layout resource, and BindingFunction later
 * binds that same view.
 */
class PersonalizedFragment : Fragment(2131559168) {
    private val binding: MimiFragmentProfilePersonalizedBinding by viewBindingDelegate(BindingFunction.INSTANCE)
    internal val testFlowViewModel = viewModelFor(this, TestFlowViewModel::class, DelegateProvider(this, 3), DelegateProvider(this, 4), DelegateProvider(this, 5))
    val userViewModel = viewModelFor(this, UserViewModel::class, DelegateProvider(this, 6), DelegateProvider(this, 7), DelegateProvider(this, 8))
    val eventDispatcher = viewModelFor(this, FlowEventDispatcher::class, DelegateProvider(this, 9), DelegateProvider(this, 10), DelegateProvider(this, 11))
    private val loginSignupViewModel: LoginSignupViewModel by viewModels()
    /**
     * Uses the activity's store and extras but its own factory from ProfileStateFactory instead of
     * the activity's default factory.
     */
    internal val sharedProfileViewModel = viewModelFor(this, SharedProfileViewModel::class, DelegateProvider(this, 1), DelegateProvider(this, 2), ProfileStateFactory.INSTANCE)

    /**
     * Dismisses the test-issues and results bottom sheets if they are shown as child fragments; a
     * missing tag or a fragment of another type is skipped by the safe cast.
     */
    fun dismissTestDialogs() {
        (childFragmentManager.findFragmentByTag("io.mimi.sdk.profile.personalized.TEST_ISSUES_DIALOG") as? QuariDexBottomSheetFragment)?.dismiss()
        (childFragmentManager.findFragmentByTag("io.mimi.sdk.profile.personalized.RESULTS_DIALOG") as? QuariDexBottomSheetFragment)?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WindowInsetsHelper.setInsetsListener(binding.rootView, TypedDispatcher(13))
        val dispatcher = eventDispatcher.value as FlowEventDispatcher
        val owner = viewLifecycleOwner
        val handler = FragmentEventHandler(this, 8)
        val events = dispatcher.events
        val observer = EventObserver(handler, 4)
        // Registers the observer once, bound to the view lifecycle
        events.observe(owner, observer)
        launchWhenLifecycle(Lifecycle.State.STARTED, TestStateCollector(this))
        // The login card's login button opens the sign-in sheet.
        launchWhenLifecycle(Lifecycle.State.STARTED) {
            loginSignupViewModel.loginRequests.collect { SignInCoordinatorFragment().show(requireActivity().supportFragmentManager, "auth_flow_login") }
        }
        // Each return to the profile (from the mail's verification link) reloads a user whose e-mail
        // awaits verification, so the verify-e-mail card reads it verified once the server does.
        launchOnLifecycle(Lifecycle.State.RESUMED) {
            // The safe casts give null unless the user flow currently holds an AsyncState whose
            // value is a MimiUser, so a loading or empty state skips the reload.
            val user = (userViewModel.value.userController.userFlow.state.value as? AsyncState<*>)?.value as? MimiUser
            if (user?.hasPendingVerification == true) ClearPendingState(userViewModel.value)(this)
        }
        // A new kind-0 provider is built on each tap; it shows the disclaimer and tracks the
        // event.
        binding.content.button.setOnClickDefault { DelegateProvider(this, 0).invoke() }
    }
}
