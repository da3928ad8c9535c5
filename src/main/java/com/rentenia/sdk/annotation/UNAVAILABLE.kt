/*
 * Injection qualifier for UNAVAILABLE bindings; its BINARY retention keeps it out of reflection.
 */
package com.rentenia.sdk.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UNAVAILABLE
