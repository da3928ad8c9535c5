package io.mimi.sdk.core.internal

/**
 * Marks any internal Mimi API experimental and prevents it from being used accidentally.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    message = "This is an experimental MSDK API which requires opt-in. " +
            "No compatibility guarantees are provided.",
    level = RequiresOptIn.Level.ERROR
)
/**
 * Binary retention keeps the marker visible to dependent modules, and use without opt-in fails
 * compilation.
 */
annotation class MsdkExperimentalApi(val message: String)
