package app.lifecycle

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.dispatch8.ProfileViewModel
import profile.onboarding.OnboardingFragment
import profile.onboarding.OnboardingViewModel
import profileroot.ProfileIntroScreen

/**
 * Click listeners of the profile onboarding; [kind] picks the click. Kind 22, the continue button
 * shown after an estimate was saved ([owner] the OnboardingFragment): the user counts as onboarded
 * and the profile root moves on to the personalised profile, dropping the introduction.
 */
class OnboardingClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            22 -> {
                val fragment = owner as OnboardingFragment
                ViewModelProvider(fragment)[OnboardingViewModel::class.java].markOnboarded()
                val profile = ViewModelProvider(fragment.requireActivity(), ProfileViewModel.factory)[ProfileViewModel::class.java]
                profile.events.trySend(ProfileIntroScreen(true))
            }
        }
    }
}
