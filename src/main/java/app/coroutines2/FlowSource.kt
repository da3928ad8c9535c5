package app.coroutines2

/** A source of values that a collector can be handed to (app.flow.FlowSourceImpl). */
interface FlowSource
