/*
 * Groups the base-URL storage broker with a time source and a delegated logger.
 */
package io.mimi.sdk.core.internal.api.resolution.cache

import api.baseurl.TimeProvider
import delegate.logDelegate
import io.mimi.sdk.core.util.Log

internal class ApiBaseUrlCache(
    val storageBroker: PersistentBaseUrlStorageBroker,
    val timeProvider: TimeProvider
) {
    private val log: Log by logDelegate
}
