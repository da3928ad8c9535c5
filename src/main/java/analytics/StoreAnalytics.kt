package analytics

/**
 * The store tab's analytics handle, injected into the store tab (com.rentenia.earbuds
 * .presentation.store.StoreFragment), which calls nothing on it: the store's screens track their
 * events through the store module's own analytics (PurchaseSessionHolder.getSession()
 * .getAnalytics()).
 */
class StoreAnalytics
