package app.parameters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** A processing session's source as the values it holds, each only when it changed. */
fun parameterFlow(source: Flow<*>): Flow<Any?> = source.map { it }.distinctUntilChanged()
