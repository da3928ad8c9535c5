/*
 * Injection qualifier for RESULT bindings, kept in class files but not at runtime.
 */
package com.rentenia.sdk.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RESULT
