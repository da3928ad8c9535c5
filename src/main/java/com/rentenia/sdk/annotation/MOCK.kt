/*
 * Injection qualifier for MOCK bindings; BINARY retention hides it from reflection.
 */
package com.rentenia.sdk.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MOCK
