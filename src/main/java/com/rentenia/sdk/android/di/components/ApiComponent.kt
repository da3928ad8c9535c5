/*
 * Dagger component scoped to ApiScope that builds the InternalApi exposed by api. It draws on
 * ApiFactoryModule, SchedulersModule and the instances passed to its builder.
 */
package com.rentenia.sdk.android.di.components

import android.content.Context

import calrelix.CoroutineRxScope

import com.rentenia.sdk.android.api.internal.interfaces.InternalApi
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.di.modules.ApiFactoryModule
import com.rentenia.sdk.android.devices.interactor.ConnectionState as Connection
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.di.SchedulersModule
import com.rentenia.sdk.di.scope.ApiScope

import dagger.BindsInstance
import dagger.Component

import io.reactivex.rxjava3.core.Observable

import java.util.UUID

@Component(modules = [ApiFactoryModule::class, SchedulersModule::class])
@ApiScope
internal interface ApiComponent {
    /**
     * The generated builder throws on build when a required instance was not set; rxScope takes a
     * nullable scope.
     */
    @Component.Builder
    interface Builder {
        fun build(): ApiComponent

        @BindsInstance
        fun context(context: Context): Builder
        @BindsInstance
        fun deviceConfig(config: DeviceConfig): Builder
        @BindsInstance
        fun connectionObservable(observable: Observable<Connection>): Builder
        @BindsInstance
        fun plugins(plugins: Observable<List<@JvmSuppressWildcards CorePlugin>>): Builder
        @BindsInstance
        fun vendorComponent(component: VendorComponent): Builder
        @BindsInstance
        fun rxScope(scope: CoroutineRxScope?): Builder
        @BindsInstance
        fun transportComponent(transportComponent: TransportComponent): Builder
    }

    val api: InternalApi
}
