package app.paywall.detail

import app.di12.AppContainer.rentaNex as RentaNex
import kotlinx.coroutines.launch

/**
 * Loading is shown only while settings and purchases are read; the poll below runs in its own
 * coroutine and never holds it.
 */
internal suspend fun PaywallDetailViewModel.checkFeatureAccess() {
    setState(
        state.value.copy(
            isLoading = true
        )
    )

    val settings = RentaNex.getConfig().fetchSettings()

    if (settings.userId != null) {
        val purchasedIds = iapStoreUseCases.getPurchasedProductsUseCase.paywallIapRepository.getPurchasedBundleIds()
        if (purchasedIds.contains(featureIds)) {
            // The user's bundles hold this paywall's bundle: it reads as owned (the poll below
            // matches the features' ids, never this bundle id).
            setState(state.value.copy(isAlreadyPurchased = true))
            launch {
                // Runs in its own coroutine so loading ends without waiting up to 20 polls.
                pollUntilPurchased(featureIds)
            }
        }
    }

    setState(
        state.value.copy(
            isClickable = settings.userId != null,
            isLoading = false
        )
    )
}
