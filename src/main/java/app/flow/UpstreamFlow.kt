package app.flow

import kotlinx.coroutines.flow.Flow

/** The source flow of a profile screen's [TransformedFlow] (its [TransformedFlow.upstream]), of any state type. */
typealias UpstreamFlow = Flow<*>
