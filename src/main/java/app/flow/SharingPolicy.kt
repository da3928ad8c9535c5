package app.flow

import kotlinx.coroutines.flow.SharingStarted

/**
 * SharingStarted.WhileSubscribed with Kotlin's default arguments: bit 0 of [mask] set means the
 * stop timeout defaults to 0, bit 1 that the replay never expires.
 */
object SharingPolicy {
    @JvmStatic
    fun whileSubscribed(mask: Int, stopTimeoutMillis: Long): SharingStarted =
        SharingStarted.WhileSubscribed(if (mask and 1 != 0) 0L else stopTimeoutMillis, Long.MAX_VALUE)

    @JvmStatic
    fun create(mask: Int, stopTimeoutMillis: Long): SharingStarted = whileSubscribed(mask, stopTimeoutMillis)
}
