/*
 * Account card that is shown only while a user is loaded and displays the user name. Tapping it
 * asks AvatarViewModel to open the account. A LoadedResult from that view model's events flow then
 * launches a view intent for the returned uri.
 */
package io.mimi.sdk.profile.cards

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import common.defaultClickEffect
import common.launchOnLifecycle
import io.mimi.sdk.core.util.Log
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentYourAccountCardBinding
import app.store2.Logger2
import profile.onboarding.AvatarViewModel
import profile.onboarding.LoadedResult
import profile.onboarding.UiResult
import app.profile.personalized.ProfileCardsViewModel as UserViewModel
import app.experience5.setOnClickWith
import viewbinding.viewBindingDelegate

internal class YourAccountCardFragment : Fragment(R.layout.mimi_fragment_your_account_card) {
    private val accountViewModel: UserViewModel by activityViewModels()
    internal val cardViewModel: AvatarViewModel by viewModels()
    private val binding by viewBindingDelegate(MimiFragmentYourAccountCardBinding::bind)
    private val log: Log by Log

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val accountBinding = binding
        // A null user hides the card and clears the name text; the safe call means a null user
        // never throws here.
        accountViewModel.user.observe(viewLifecycleOwner) { user ->
            view.isVisible = user != null
            accountBinding.userName.text = user?.userName
        }

        // The click only makes the request; navigation happens in handle once the events flow
        // emits a LoadedResult.
        accountBinding.accountCard.setOnClickWith(defaultClickEffect) { cardViewModel.openAccount() }

        // Card events are handled only while started, so navigation is not triggered from a
        // stopped screen.
        launchOnLifecycle(Lifecycle.State.STARTED) {
            cardViewModel.events.collect {
                handle(it)
            }
        }
    }

    /** Opens the account page in the browser once its address is loaded. */
    private fun handle(event: UiResult) {
        // Any other UiResult kind is ignored.
        if (event is LoadedResult) {
            startActivity(Intent(Intent.ACTION_VIEW, event.uri))
        }
    }
}
