package app.marketplace

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.appkit2.AccountDetails
import app.appkit2.SignIn
import app.di12.AppContainer
import app.logging.Logger2
import app.rentenia.mi.showAccountScreen
import app.store4.PaywallDetailFragment2

/**
 * The store browse screen's one-shot events ([MarketViewModel.eventChannel]) on its fragment
 * [fragment], as the store's earlier collector (StoreEventCollector) handled them: a selected
 * bundle opens its paywall in the store's graph (action 0x7f0a0074, with the paywall's arguments
 * for the bundle's first experience, in full screen), an external link starts its activity, a
 * sign-in request opens the account screen. Other events are only logged.
 */
class StoreScreenEventHandler(private val fragment: Fragment) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        when (event) {
            is BundleSelectedEvent -> {
                val bundle = event.bundle
                // A bundle without experiences has no feature to open a paywall for.
                val experienceId = bundle.experiences.firstOrNull()?.id ?: return
                fragment.findNavController().navigate(
                    2131361908,
                    PaywallDetailFragment2.createArguments(
                        bundle.id,
                        bundle.premiumBundleId,
                        bundle.freeBundleId,
                        experienceId,
                        null,
                        bundle.publisher,
                        bundle.isFreeOfCharge,
                        false,
                        false,
                        true,
                    ),
                )
            }
            is OpenExternalUrlEvent -> fragment.startActivity(event.intent)
            // The profile button: the account screen when a user is signed in, else sign-in (the
            // earlier collector's account step; the sign-in check is the one the shortcut
            // screen makes, app.shortcuts.shortcutSaveCoroutine).
            SignInRequiredEvent -> {
                val fragmentManager = fragment.childFragmentManager
                val signedIn = AppContainer.accountRepository().fetchSettings().userId != null
                showAccountScreen(if (signedIn) AccountDetails(fragmentManager) else SignIn(fragmentManager))
            }
            else -> Logger2.instance.log("Store | event not handled: $event")
        }
    }
}
