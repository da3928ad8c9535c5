/*
 * Reacts to each store event for a store fragment. A selected bundle navigates to its detail
 * screen, and three intent-carrying events start their intent's activity. A no-op event does
 * nothing. A sign-in event shows account details or sign-in, depending on whether an account
 * exists. Bundle navigation needs the fragment's event listener and is skipped when that listener
 * is null.
 */
package app.marketplace

import appkit.AppKit
import app.appkit2.AccountDetails
import app.appkit2.SignIn
import com.rentenia.sdk.store.ui.store.StoreFragment
import storenav.StoreNavigator
import tracking.NavigationTracker
import app.marketplace.BundleSelectedEvent as OpenBundleAction
import app.marketplace.OpenExternalUrlEvent as OpenUrlAction
import app.marketplace.SignInRequiredEvent as ActionLambda

class StoreEventCollector(
    private val fragment: StoreFragment,
) : suspend (StoreEvent) -> Unit {
    override suspend fun invoke(value: StoreEvent) {
        when (value) {
            is OpenBundleAction -> {
                val bundle = value.bundle
                val storeEventListener = fragment.eventListener
                if (storeEventListener != null) {
                    // A bundle with no experiences is ignored.
                    val experienceId = (bundle.experiences.firstOrNull() ?: return).id
                    val bundleId = bundle.id
                    val navController = storeEventListener.navController
                    // The tracker is notified before the navigation call, and only the first
                    // experience's id goes into the detail arguments.
                    NavigationTracker.instance.onNavigate()
                    navController.navigate(
                        2131361908,
                        StoreNavigator.bundleDetailArgs(
                            bundleId,
                            bundle.premiumBundleId,
                            bundle.freeBundleId,
                            experienceId,
                            null,
                            bundle.publisher,
                            bundle.isFreeOfCharge,
                            false,
                            false,
                            true
                        ),
                        null
                    )
                }

            }
            is StartActivityAction -> {
                fragment.startActivity(value.intent)
            }
            is OpenIntentAction -> {
                fragment.startActivity(value.intent)
            }
            is OpenUrlAction -> {
                fragment.startActivity(value.intent)
            }
            is NoopAction -> {
            }
            is ActionLambda -> {
                // setInitialized runs before the account is fetched, and either screen is hosted
                // by the fragment's child fragment manager.
                fragment.viewModel.setInitialized()
                val accountState = AppKit.getInstance().fetchAccount()
                if (accountState.account != null) {
                    AppKit.getInstance().showScreen(AccountDetails(fragment.childFragmentManager))
                } else {
                    AppKit.getInstance().showScreen(SignIn(fragment.childFragmentManager))
                }
            }
        }
    }
}
