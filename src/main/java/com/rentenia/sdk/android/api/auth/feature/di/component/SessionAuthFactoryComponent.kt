/*
 * Dagger component built from FactoryModule whose sole entry point returns a
 * SessionAuthApiFactory.
 */
package com.rentenia.sdk.android.api.auth.feature.di.component

import com.rentenia.sdk.android.api.auth.feature.SessionAuthApiFactory
import com.rentenia.sdk.android.api.auth.feature.di.FactoryModule
import dagger.Component

@Component(modules = [FactoryModule::class])
interface SessionAuthFactoryComponent {
    fun getSessionAuthFactory(): SessionAuthApiFactory
}
