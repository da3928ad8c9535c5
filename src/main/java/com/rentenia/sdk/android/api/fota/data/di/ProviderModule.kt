/*
 * Exposes the request and publication managers of the Qualcomm GaiaClientService to Dagger under
 * ApiScope, taking each from the service's static getters so FOTA code can inject them.
 */
package com.rentenia.sdk.android.api.fota.data.di

import com.qualcomm.qti.gaiaclient.core.GaiaClientService as DeviceManager
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides
import com.qualcomm.qti.gaiaclient.core.publications.PublicationManager as PublicationManagerApi
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestManager as GaiaRequestManagerApi

@Module
class ProviderModule {

    @[Provides ApiScope]
    fun bindGaiaRequestManager(): GaiaRequestManagerApi = DeviceManager.getRequestManager()

    @[Provides ApiScope]
    fun bindPublicationManager(): PublicationManagerApi = DeviceManager.getPublicationManager()
}
