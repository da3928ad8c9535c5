/*
 * Binds SessionAuthApiFactory to the SessionAuthApiFactoryImpl object, so every injection receives
 * that same single instance.
 */
package com.rentenia.sdk.android.api.auth.feature.di

import com.rentenia.sdk.android.api.auth.feature.SessionAuthApiFactory
import com.rentenia.sdk.android.api.auth.feature.SessionAuthApiFactoryImpl

import dagger.Module
import dagger.Provides

@Module
class FactoryModule {

    @Provides
    fun providesFactory(): SessionAuthApiFactory {
        return SessionAuthApiFactoryImpl
    }
}
