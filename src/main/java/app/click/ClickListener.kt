package app.click

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dispatch8.ProfileViewModel
import profileroot.ProfileDetailScreen

/**
 * Click listeners of the profile screens; [kind] picks the click. Kind 19, the introduction's
 * button ([owner] the IntroductionFragment): the profile root moves on to the profile details
 * (onboarding) screen, through the activity-scoped ProfileViewModel's screen events.
 */
class ClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            19 -> {
                val activity = (owner as Fragment).requireActivity()
                val profile = ViewModelProvider(activity, ProfileViewModel.factory)[ProfileViewModel::class.java]
                profile.events.trySend(ProfileDetailScreen)
            }
        }
    }
}
