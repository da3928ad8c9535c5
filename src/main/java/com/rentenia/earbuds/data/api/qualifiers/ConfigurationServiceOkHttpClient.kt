/*
 * Qualifier that marks the configuration service's OkHttpClient binding and is kept at runtime for
 * injection.
 */
package com.rentenia.earbuds.data.api.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigurationServiceOkHttpClient
