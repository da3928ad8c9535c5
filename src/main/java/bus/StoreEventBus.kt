package bus

import app.events.EventManager
import app.paywall.PaywallState
import app.rentenia.mi.AppDependencies

/**
 * The store's event bus: the store's screens post what happened (a paywall opened, a feature
 * unlocked) on [events]: the paywall state's bus (read on each use), the one the paywall dialog
 * (app.paywall.dialog.PaywallDialogFragment) and the store's events dispatcher (app.store.StoreHolder)
 * collect.
 */
class StoreEventBus {
    private val manager: EventManager
        get() = (AppDependencies.sharedScope.paywallController().state.value as PaywallState).eventBus

    val events: EventManager.Events get() = manager.events
}
