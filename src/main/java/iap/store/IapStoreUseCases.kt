/*
 * Holds nine store and paywall collaborators as read-only properties, so a caller takes one
 * dependency instead of many. The class has no logic of its own, and each consumer reaches the
 * collaborator it needs through the matching property.
 */
package iap.store

import app.catalog.PaywallIapRepositoryHolder
import app.paywall2.IapRepositoryImpl
import app.paywall2.PaywallIapHolderA
import app.paywall2.PaywallIapHolderB
import app.paywall2.PaywallIapHolderC
import app.paywall2.PaywallIapHolderD
import app.paywall2.PaywallIapHolderE
import app.paywall2.PaywallPurchaseSync
import app.paywall2.PaywallPurchaseUseCase
import app.paywall2.PaywallRestoreUseCase

class IapStoreUseCases(
    val getIapStoreProductsUseCase: PaywallIapHolderA,
    val initIapStorePurchaseFlowUseCase: PaywallIapHolderD,
    val observeIapStorePurchasesUseCase: PaywallIapHolderE,
    val verifyIapStorePurchaseUseCase: PaywallPurchaseUseCase,
    val verifyFreeStorePurchaseUseCase: PaywallRestoreUseCase,
    val getIapStoreUriUseCase: PaywallIapHolderB,
    getIapStoreSubscriptionUriUseCase : IapRepositoryImpl,
    val getPaywallDetailUseCase : PaywallPurchaseSync,
    val getPurchasedProductsUseCase: PaywallIapRepositoryHolder,
    val hasActiveSubscriptionUseCase: PaywallIapHolderC
) {
}
