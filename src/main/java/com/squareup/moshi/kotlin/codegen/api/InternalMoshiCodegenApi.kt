package com.squareup.moshi.kotlin.codegen.api

/** Marks an API as internal to Moshi's code generation. */
@RequiresOptIn(
  level = RequiresOptIn.Level.WARNING,
  message = "This is an internal API and may change at any time."
)
/**
 * Callers must opt in; without it the compiler only warns.
 */
@MustBeDocumented
@Retention(value = AnnotationRetention.BINARY)
public annotation class InternalMoshiCodegenApi
