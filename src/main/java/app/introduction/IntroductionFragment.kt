/*
 * Shows the introduction screen. When its view is created it sets an insets listener on the root
 * and a click listener on the button. It then wraps the activity-scoped user flow in a
 * ContextTransform and passes it, with this fragment, to launchOnLifecycle at the RESUMED state.
 * On every resume it sends a show-intro event only when the config flag from its own view model is
 * set, and otherwise logs a warning.
 */
package app.introduction

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.click.ClickListener
import app.flow.TransformedFlow
import app.insets.BehindSystemBarsInsetsListener
import app.lifecycle.launchOnLifecycle
import profile.onboarding.UserViewModel
import app.transform.ContextTransform
import viewbinding.viewBindingDelegate
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentIntroductionBinding

class IntroductionFragment : Fragment(R.layout.mimi_fragment_introduction) {
    private val binding: MimiFragmentIntroductionBinding by viewBindingDelegate(MimiFragmentIntroductionBinding::bind)
    private val viewModel: IntroductionViewModel by viewModels()
    /**
     * Scoped to the activity, so every fragment of that activity asking for UserViewModel gets the
     * same instance and flow.
     */
    private val userViewModel: UserViewModel by activityViewModels()

    /** The activity's UserViewModel, unread until first used (the introduction's user refresh reads it). */
    internal val viewModelLazy: Lazy<UserViewModel> = activityViewModels()

    override fun onResume() {
        super.onResume()

        // The flag was read from the app config when the view model was created, so it stays the
        // same for this view model's lifetime.
        if (viewModel.showProfileOnboardingIntroduction) {
            viewModel.tracker.sendShowIntro(true)
        } else {
            viewModel.log.w("Introduction screen tracking should not occur when showProfileOnboardingIntroduction=false")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Window insets of the root layout are handled by a dedicated listener.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, BehindSystemBarsInsetsListener(5))

        binding.button.setOnClickListener(ClickListener(this, 19))

        val user = userViewModel
        val context = requireContext()
        val transform = ContextTransform(context, 14, false)
        val userFlow = TransformedFlow(user.userFlow, transform)
        launchOnLifecycle(this, Lifecycle.State.RESUMED, IntroductionStateCollector(userFlow, this, null))
    }

    companion object {
        val TAG: String = IntroductionFragment::class.java.name
    }
}
