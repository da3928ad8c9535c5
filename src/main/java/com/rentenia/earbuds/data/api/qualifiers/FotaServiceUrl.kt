/*
 * Qualifier that marks the injected base URL of the Fota service.
 */
package com.rentenia.earbuds.data.api.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FotaServiceUrl
