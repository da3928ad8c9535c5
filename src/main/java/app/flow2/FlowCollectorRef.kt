package app.flow2

import kotlinx.coroutines.flow.SharedFlow

/** A view model's shared stream (FlowUtils.shareIn/stateIn). */
class FlowCollectorRef(private val shared: SharedFlow<Any?>) : SharedFlow<Any?> by shared
