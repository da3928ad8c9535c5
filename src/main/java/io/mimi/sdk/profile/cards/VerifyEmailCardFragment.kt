/*
 * Email verification warning card. It starts hidden, is shown or hidden by each user update's
 * isEmailVerified value, and opens a mail inbox when tapped.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import common.defaultClickEffect
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentProfileWarnCardBinding
import app.profile.personalized.ProfileCardsViewModel as UserViewModel
import app.experience5.setOnClickWith
import mail.MailApps
import viewbinding.viewBindingDelegate

internal class VerifyEmailCardFragment : Fragment(R.layout.mimi_fragment_profile_warn_card) {

    private val viewModel: UserViewModel by activityViewModels()
    private val binding by viewBindingDelegate(MimiFragmentProfileWarnCardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The card stays hidden until the first user update arrives, so a verified user never sees
        // the warning flash.
        view.visibility = View.GONE
        binding.run {
            icon.setImageResource(R.drawable.ic_warn_off)
            title.setText(R.string.your_profile_email_warning_label)
        }

        view.setOnClickWith(defaultClickEffect) { MailApps.openInbox(requireContext(), null) }

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment itself survives.
        viewModel.userUpdatesLiveData.observe(viewLifecycleOwner) {
            view.isGone = it.isEmailVerified
        }
    }
}
