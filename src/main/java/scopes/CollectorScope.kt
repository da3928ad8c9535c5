package scopes

import kotlinx.coroutines.channels.ProducerScope
import processing.ProcessingParameterState

/**
 * The scope that tuning.UiStateCollector collects the processing states into: a producer scope
 * whose channel takes each state that goes on (the collector's forwarder sends without suspending).
 */
typealias CollectorScope = ProducerScope<ProcessingParameterState>
