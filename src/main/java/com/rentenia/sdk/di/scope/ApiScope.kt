/*
 * Custom injection scope retained at runtime; bindings marked with it are cached by a component
 * carrying the same scope.
 */
package com.rentenia.sdk.di.scope

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiScope
