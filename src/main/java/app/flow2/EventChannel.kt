package app.flow2

import kotlinx.coroutines.flow.MutableSharedFlow

/** A view model's one-off event stream (FlowUtils.sharedFlowOf). */
class EventChannel(private val events: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by events
