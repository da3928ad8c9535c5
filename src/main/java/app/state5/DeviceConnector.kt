package app.state5

import kotlinx.coroutines.flow.FlowCollector

/** An observer of a StateObservable: it receives every state value that the observable emits. */
typealias DeviceConnector = FlowCollector<Any?>
