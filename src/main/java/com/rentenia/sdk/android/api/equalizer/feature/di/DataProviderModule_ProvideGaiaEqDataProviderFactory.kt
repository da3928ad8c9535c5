/*
 * Builds the GAIA-qualified GeneralEqDataProvider from a vendor component and a scheduler
 * provider. get() pulls both from star-projected suppliers, casts them, and calls the module's
 * provideGaiaEqDataProvider through the companion. @JvmStatic on the companion methods lets Java
 * call create() and the provide method without going through Companion.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.equalizer.domain.repository.GeneralEqDataProvider
import com.rentenia.sdk.android.vendor.di.VendorComponent
import dagger.internal.Preconditions
import di.core.Supplier

/**
 * Factory of the GAIA-qualified GeneralEqDataProvider. Written in Kotlin because the module method
 * is internal (its JVM name is mangled, so Java could not call it).
 */
internal class DataProviderModule_ProvideGaiaEqDataProviderFactory private constructor(
    private val module: DataProviderModule,
    private val vendorComponentProvider: Supplier<*>,
    private val schedulerProvider: Supplier<*>
) : Supplier<GeneralEqDataProvider> {

    /**
     * Each call fetches fresh values from both suppliers. A supplier that returns another type, or
     * null, throws at the cast before the module is reached.
     */
    override fun get(): GeneralEqDataProvider = provideGaiaEqDataProvider(
        module,
        vendorComponentProvider.get() as VendorComponent,
        schedulerProvider.get() as SchedulerProvider
    )

    companion object {
        @JvmStatic
        fun create(
            module: DataProviderModule,
            vendorComponentProvider: Supplier<*>,
            schedulerProvider: Supplier<*>
        ) = DataProviderModule_ProvideGaiaEqDataProviderFactory(module, vendorComponentProvider, schedulerProvider)

        @JvmStatic
        fun provideGaiaEqDataProvider(
            instance: DataProviderModule,
            vendorComponent: VendorComponent,
            schedulerProvider: SchedulerProvider
        ): GeneralEqDataProvider = Preconditions.checkNotNullFromProvides(
            instance.provideGaiaEqDataProvider(vendorComponent, schedulerProvider)
        )
    }
}
