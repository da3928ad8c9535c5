/*
 * Exposes objects owned by a separate VendorComponent. That component is built once from the
 * Context, and the Lorvevel SDK manager and the Qcomm request provider are both read from it. As a
 * result, every consumer gets those two objects from the same single vendor component instance.
 */
package com.rentenia.sdk.android.di.modules

import app.lorvevel.control.LorvevelSdkManager
import android.content.Context
import com.rentenia.sdk.android.vendor.di.DaggerVendorComponent
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.android.vendor.qcomm.QcommRequestProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class VendorModule {

    @Provides
    @Singleton
    fun provideVendorComponent(context: Context): VendorComponent =
        DaggerVendorComponent.builder().context(context).build()

    @Provides
    @Singleton
    fun provideLorvevelSdk(vendorComponent: VendorComponent): LorvevelSdkManager =
        vendorComponent.lorvevelSdk

    @Provides
    @Singleton
    fun provideQcommRequestProvider(vendorComponent: VendorComponent): QcommRequestProvider =
        vendorComponent.qcommRequestProvider

}
