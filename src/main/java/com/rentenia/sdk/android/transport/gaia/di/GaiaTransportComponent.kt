/*
 * Dagger component that builds the Gaia RPC transport from GaiaModule and RequestorModule under
 * ApiScope. Its builder binds Context, VendorComponent and SchedulerProvider as instances. Each
 * must be set before build, because Dagger's generated build throws for a missing non-nullable
 * bound instance.
 */
package com.rentenia.sdk.android.transport.gaia.di

import android.content.Context
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.di.RequestorModule
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import app.scheduling2.SchedulerProvider
import dagger.BindsInstance
import dagger.Component

@ApiScope
@Component(
    modules = [GaiaModule::class, RequestorModule::class]
)
interface GaiaTransportComponent {
    /**
     * Repeated calls on one component return the same scoped transport.
     */
    fun provideRpcGaiaTransport(): ITransport<GeneratedMessageLite<*, *>>

    @Component.Builder
    interface Builder {
        fun build(): GaiaTransportComponent

        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun vendorComponent(vendorComponent: VendorComponent): Builder

        @BindsInstance
        fun schedulerProvider(schedulerProvider: SchedulerProvider): Builder
    }
}
