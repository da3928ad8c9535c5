/*
 * Gives the paywall fragment its offering loader and emits navigation events, choosing between the
 * store and a placeholder from the offering's contents.
 */
package app.store4

import app.metadata.StringHolder
import app.offering.OfferingLoader
import app.offering.model.Offering
import app.store.preload.PurchaseSessionHolder
import app.ui5.StateViewModel

internal class PaywallViewModel : StateViewModel<ViewState>() {

  val bundleRepository: OfferingLoader
  private val purchaseManager: StringHolder

  init {
    val purchaseHolder = PurchaseSessionHolder
    val store = purchaseHolder.store

    // Both dependencies are cast from the shared session store, so a type mismatch throws when the
    // view model is created.
    bundleRepository = store.sortHandler.value as OfferingLoader
    purchaseManager = store.appContext as StringHolder
  }

  override fun onError(throwable: Throwable) {
    super.onError(throwable)
    // Any error sends the placeholder event.
    eventFlow.tryEmit(NoOpAction.INSTANCE)
  }

  fun emitNavigationEvent(
    bundles: Offering
  ) {
    val totalBundles =
      ((((bundles.ownedBundles + bundles.purchasedBundles) + bundles.freeBundles) + bundles.subscriptionBundles) + bundles.trialBundles) + bundles.featuredBundles
    // Only when all six lists are empty is the placeholder chosen, so a single trial bundle
    // already opens the store.
    if (totalBundles.isEmpty()) {
      eventFlow.tryEmit(NoOpAction.INSTANCE)
    } else {
      // A null isDebugBuild counts as false, which hides the home button.
      eventFlow.tryEmit(OpenStore(purchaseManager.isDebugBuild == true))
    }
  }

  override fun createInitialState(): ViewState {
    return ViewState(true)
  }
}
