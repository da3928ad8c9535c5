package app.flow

import app.coroutines2.FlowSource
import kotlinx.coroutines.flow.Flow

/** A [FlowSource] backed by a kotlinx [flow]. */
class FlowSourceImpl(val flow: Flow<*>) : FlowSource
