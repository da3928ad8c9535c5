package com.rentenia.feature.equalizer.domain.utils

import kotlinx.coroutines.delay
import logging.Logger

/**
 * Runs [block], retrying after each failure with a pause of [delayMillis] for up to
 * [maxAttempts] failed attempts; the last attempt is not guarded, so its exception propagates.
 */
suspend fun <T> retry(
    maxAttempts: Int = 5,
    delayMillis: Long = 1000L,
    block: suspend () -> T,
): T {
    repeat(maxAttempts) {
        try {
            return block()
        } catch (e: Exception) {
            Logger.warnWithCause("Failed coroutines attempt, retrying in $delayMillis ms...", e)
            delay(delayMillis)
        }
    }

    // Reached after maxAttempts failures, so block runs up to maxAttempts + 1 times, six with
    // defaults. Zero or negative maxAttempts comes straight here.
    return block()
}
