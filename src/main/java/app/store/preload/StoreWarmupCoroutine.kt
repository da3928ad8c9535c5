/*
 * Reports whether an active subscription exists, and throws while the store isn't set up.
 */
package app.store.preload

internal suspend fun warmup() =
    StoreManager.store.iapStoreUseCases.value.hasActiveSubscriptionUseCase.repository.hasActiveSubscription()
