/*
 * Holds the coroutine scope, the dispatchers and the inward-event dispatch use case that store
 * event code is built with.
 */
package app.crosssell7

import app.coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.store.events.DispatchInwardEventUseCase

class StoreEventsDependencies(
    val scope: CoroutineScope,
    val dispatchers: CoroutineDispatchers,
    val dispatchInwardEventUseCase: DispatchInwardEventUseCase,
)
