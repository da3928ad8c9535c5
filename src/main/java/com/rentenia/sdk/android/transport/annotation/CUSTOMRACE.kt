/*
 * JSR-330 qualifier with binary retention, telling same-typed injected dependencies apart.
 */
package com.rentenia.sdk.android.transport.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CUSTOMRACE
