package app.paywall

import app.events.EventManager

/**
 * State of the paywall shown over the experiences: the bus its screens post their events to
 * (closed / finished signals, dismiss events); the paywall dialog listens on it to close itself.
 */
class PaywallState(val eventBus: EventManager)
