package io.mimi.sdk.core.model.tests

import java.util.Date

/**
 * Additional metadata about Audiometry test
 */
public data class TestBrararenMetadata(
    /**
     * The timestamp of the audiometry test.
     */
    val timestamp: Date
)
