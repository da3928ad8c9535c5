/*
 * Bundles the last-played DAO and dispatchers for the load and save use cases.
 */
package favorites

import coroutines.CoroutineDispatchers
import app.db2.SecondaryDaoSet

class LastPlayedStreamRepository(
    val lastPlayedStreamDao: SecondaryDaoSet,
    val dispatchers: CoroutineDispatchers,
)
