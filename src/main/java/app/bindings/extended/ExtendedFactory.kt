package app.bindings.extended

import app.events6.EventBus

/**
 * Builds the event buses of a feature component (app.connection.ChartView variant 3, read through
 * app.factory3.ProviderFactory): kind 0 the bus of the feature's shared events, any other kind the
 * bus of its state. Each call builds a new bus; the component memoizes them.
 */
class ExtendedFactory(val kind: Int) : () -> EventBus {
    override fun invoke(): EventBus = EventBus()
}
