package io.mimi.sdk.core.internal

/**
 * Marks any internal MSDK declaration that is not part of the stable API,
 * so it cannot be used from outside the SDK without an explicit opt-in.
 **/
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    message = "This is an internal MSDK API that should not be used from outside of io.mimi.sdk. " +
            "No compatibility guarantees are provided. " +
            "It is recommended to report your use-case of internal API to Example Audio Labs, so stable API could be provided instead",
    level = RequiresOptIn.Level.ERROR
)
/**
 * Unlike the experimental marker, this one takes no message, and any use outside the SDK without
 * opt-in is a compile error.
 */
annotation class MsdkInternalApi
