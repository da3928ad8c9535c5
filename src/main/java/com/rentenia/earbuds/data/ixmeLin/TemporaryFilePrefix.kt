/*
 * Qualifier annotation, kept at runtime, that tells apart injected bindings sharing one type.
 */
package com.rentenia.earbuds.data.ixmeLin

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TemporaryFilePrefix
