package com.rentenia.sdk.android.vendor.di

import app.lorvevel.control.LorvevelSdkManager
import com.rentenia.sdk.android.vendor.lorvevel.LorvevelManager
import com.rentenia.sdk.android.vendor.lorvevel.LorvevelManagerImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LorvevelModule {

    /**
     * One LorvevelManagerImpl per component, wrapping the same SDK instance provided below.
     */
    @Provides
    @Singleton
    fun provideLorvevelManager(lorvevelSdk: LorvevelSdkManager): LorvevelManager {
        return LorvevelManagerImpl(lorvevelSdk)
    }

    /**
     * Exposes the process-wide LorvevelSdkManager.instance, so the graph and every
     * LorvevelConnectableService share one SDK, lock and connector.
     */
    @Provides
    @Singleton
    fun provideLorvevelSdk(): LorvevelSdkManager {
        return LorvevelSdkManager.INSTANCE
    }
}
