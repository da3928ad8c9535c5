package app.paywall.detail

/** One-off events of the paywall detail screen. */
sealed class PaywallDetailEvent {
    /** Close the paywall. */
    object Dismiss : PaywallDetailEvent()

    /** Load the paywall again after an error. */
    class Retry : PaywallDetailEvent()

    /** A purchase went through and the kit was refreshed (RefreshJob). */
    object PurchaseCompleted : PaywallDetailEvent()
}
