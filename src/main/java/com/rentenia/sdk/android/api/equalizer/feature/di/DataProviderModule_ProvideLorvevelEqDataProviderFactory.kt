/*
 * Builds the RACE-qualified GeneralEqDataProvider from three pieces: the vendor component, a
 * mapper from LorvevelIxroVo to PresetIndex, and a scheduler provider. get() pulls each piece from
 * its star-projected supplier, casts it, and forwards all three to the module's
 * provideLorvevelEqDataProvider via the companion. The companion rejects a null result. @JvmStatic
 * exposes the companion methods as static methods to Java callers.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di

import app.scheduling2.SchedulerProvider
import com.lorvevel.sdk.api.message.LorvevelIxroVo
import com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex
import com.rentenia.sdk.android.api.equalizer.domain.repository.GeneralEqDataProvider
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.vendor.di.VendorComponent
import dagger.internal.Preconditions
import di.core.Supplier

/**
 * Factory of the RACE-qualified GeneralEqDataProvider. Written in Kotlin because the module method
 * is internal (its JVM name is mangled, so Java could not call it).
 */
internal class DataProviderModule_ProvideLorvevelEqDataProviderFactory private constructor(
    private val module: DataProviderModule,
    private val vendorComponentProvider: Supplier<*>,
    private val lorvevelPresetIndexMapperProvider: Supplier<*>,
    private val schedulerProvider: Supplier<*>
) : Supplier<GeneralEqDataProvider> {

    override fun get(): GeneralEqDataProvider {
        // The mapper cast is unchecked: only the Mapper interface is tested at runtime, so a
        // mapper with other type arguments is not caught here.
        @Suppress("UNCHECKED_CAST")
        return provideLorvevelEqDataProvider(
            module,
            vendorComponentProvider.get() as VendorComponent,
            lorvevelPresetIndexMapperProvider.get() as Mapper<LorvevelIxroVo, PresetIndex>,
            schedulerProvider.get() as SchedulerProvider
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: DataProviderModule,
            vendorComponentProvider: Supplier<*>,
            lorvevelPresetIndexMapperProvider: Supplier<*>,
            schedulerProvider: Supplier<*>
        ) = DataProviderModule_ProvideLorvevelEqDataProviderFactory(
            module, vendorComponentProvider, lorvevelPresetIndexMapperProvider, schedulerProvider
        )

        @JvmStatic
        fun provideLorvevelEqDataProvider(
            instance: DataProviderModule,
            vendorComponent: VendorComponent,
            lorvevelPresetIndexMapper: Mapper<LorvevelIxroVo, PresetIndex>,
            schedulerProvider: SchedulerProvider
        ): GeneralEqDataProvider = Preconditions.checkNotNullFromProvides(
            instance.provideLorvevelEqDataProvider(vendorComponent, lorvevelPresetIndexMapper, schedulerProvider)
        )
    }
}
