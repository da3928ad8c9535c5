/*
 * Maps four interactor interfaces to their implementations with @Binds. Dagger therefore builds
 * each implementation through its own injectable constructor, and this module holds no factory
 * code of its own.
 */
package com.rentenia.sdk.android.di.modules

import com.rentenia.sdk.android.devices.interactor.ApiFactory
import com.rentenia.sdk.android.devices.interactor.ApiFactoryImpl
import com.rentenia.sdk.android.devices.interactor.ConnectionProvider
import com.rentenia.sdk.android.devices.interactor.ConnectionProviderImpl
import com.rentenia.sdk.android.devices.interactor.DeviceCollectionManager
import com.rentenia.sdk.android.devices.interactor.DeviceCollectionManagerImpl
import com.rentenia.sdk.android.devices.interactor.ProfilesInteractor
import com.rentenia.sdk.android.devices.interactor.ProfilesInteractorImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class DeviceInteractorModule {

    @Binds
    @Singleton
    abstract fun bindProfilesInteractor(interactor: ProfilesInteractorImpl): ProfilesInteractor

    @Binds
    @Singleton
    abstract fun bindDeviceCollectionManager(interactor: DeviceCollectionManagerImpl): DeviceCollectionManager

    @Binds
    @Singleton
    abstract fun bindApiFactory(interactor: ApiFactoryImpl): ApiFactory

    @Binds
    @Singleton
    abstract fun bindConnectionProvider(interactor: ConnectionProviderImpl): ConnectionProvider

}
