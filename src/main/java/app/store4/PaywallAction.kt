package app.store4

/**
 * What the paywall screen is asked to do next: open the store, open a paywall's detail, or
 * nothing (NoOpAction).
 */
interface PaywallAction
