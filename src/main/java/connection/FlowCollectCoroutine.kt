package connection

import kotlinx.coroutines.flow.first

/**
 * Suspends until the first state matching isConnectedPredicate, then returns it.
 */
suspend fun SppConnection.awaitConnectionStates(): ConnectionState =
    connectionStates.first { isConnectedPredicate(it) }
