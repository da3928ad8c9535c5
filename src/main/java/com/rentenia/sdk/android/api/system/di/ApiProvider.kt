package com.rentenia.sdk.android.api.system.di

/**
 * The untyped lazy binding SystemApiModule selects its candidate APIs from; each is cast to the
 * API type after get().
 */
internal typealias ApiProvider = dagger.Lazy<*>
