package com.rentenia.sdk.android.api.fota.data.di

import app.holder2.DeviceManager
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides
import publications.PublicationManagerApi
import requests.GaiaRequestManagerApi

@Module
class ProviderModule {

    /**
     * Reads DeviceManager when first resolved; ApiScope then keeps that instance for the
     * component's lifetime.
     */
    @[Provides ApiScope]
    fun bindGaiaRequestManager(): GaiaRequestManagerApi = DeviceManager.getRequestManager()

    @[Provides ApiScope]
    fun bindPublicationManager(): PublicationManagerApi = DeviceManager.getPublicationManager()
}
