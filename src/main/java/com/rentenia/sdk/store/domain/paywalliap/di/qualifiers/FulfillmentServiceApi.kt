/*
 * Runtime-retained injection qualifier that keeps this binding apart from same-typed ones.
 */
package com.rentenia.sdk.store.domain.paywalliap.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FulfillmentServiceApi
