package io.mimi.sdk.core.model.tests

import androidx.annotation.Keep
import io.mimi.sdk.core.internal.MsdkInternalApi

/**
 * Contains information about the supported test and the processing order
 */
@Keep
public data class MimiTestTypeConfiguration @MsdkInternalApi constructor(
    /**
     * Provides information about the supported test types
     */
    public val supported: MimiSupportedTestConfigurations,
    /**
     * The current test being processed, or null.
     */
    public val selected: MimiTestType?,
    /**
     * The order in which the test types will be processed
     */
    public val order: List<MimiTestType>
)
