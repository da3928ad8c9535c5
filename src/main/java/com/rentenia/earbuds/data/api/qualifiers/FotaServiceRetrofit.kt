/*
 * Qualifier that marks the Fota service's Retrofit binding and is kept at runtime for injection.
 */
package com.rentenia.earbuds.data.api.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FotaServiceRetrofit
