/*
 * Holds just a coroutine scope and its dispatchers.
 */
package app.crosssell7

import app.coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class StoreScopeDependencies(
    val scope: CoroutineScope,
    val dispatchers: CoroutineDispatchers,
)
