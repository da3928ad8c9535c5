/*
 * Dagger module that binds IGaiaRequestCreator to a GaiaRequestCreator, built once per ApiScope
 * component and shared by consumers such as the RPC transport.
 */
package com.rentenia.sdk.android.transport.di

import com.rentenia.sdk.android.transport.gaia.GaiaRequestCreator
import com.rentenia.sdk.android.transport.gaia.contract.IGaiaRequestCreator
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Module
import dagger.Provides

@Module
class RequestorModule {

    @ApiScope
    @Provides
    fun provideGaiaRequestCreator(): IGaiaRequestCreator = GaiaRequestCreator()
}
