/*
 * Opt-in marker: using an annotated class, function or property without opting in is a compile
 * error.
 */
package com.rentenia.sdk.android.api.annotations

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@RequiresOptIn(level = RequiresOptIn.Level.ERROR, message = "This API is experimental")
annotation class ExperimentalApi
