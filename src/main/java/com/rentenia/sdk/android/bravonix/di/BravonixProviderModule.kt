/*
 * Supplies the three candidate receivers that BravonixApiModule chooses among, plus the Lorvevel
 * chain behind one of them. The two named mappers and the vendor component's lorvevelSdk feed
 * LorvevelBravonixDataProvider. BravonixReceiverApiImpl then wraps that provider. Every binding
 * here is ApiScope, so each is created at most once per component.
 */
package com.rentenia.sdk.android.bravonix.di

import app.scheduling2.SchedulerProvider
import com.lorvevel.sdk.api.message.LorvevelLeAudioBroadcastSource
import com.lorvevel.sdk.api.message.LorvevelLeAudioSubGroup
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import com.rentenia.sdk.android.api.model.bravonix.BravonixSubgroup
import com.rentenia.sdk.android.bravonix.BravonixReceiverApi
import com.rentenia.sdk.android.bravonix.data.lorvevel.LorvevelBravonixDataProvider
import com.rentenia.sdk.android.bravonix.data.lorvevel.LorvevelBroadcastSourceMapper
import com.rentenia.sdk.android.bravonix.data.lorvevel.LorvevelSubgroupMapper
import com.rentenia.sdk.android.bravonix.domain.IBravonixDataProvider
import com.rentenia.sdk.android.bravonix.feature.impl.receiver.BravonixReceiverApiImpl
import com.rentenia.sdk.android.bravonix.feature.impl.receiver.BravonixReceiverApiMock
import com.rentenia.sdk.android.bravonix.feature.impl.receiver.BravonixReceiverApiUnavailable
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal interface BravonixProviderModule {
    companion object {
        /**
         * Reached through Lazy, so it is built only when neither the Lorvevel nor the mock flag is
         * set.
         */
        @ApiScope
        @Provides
        @UNAVAILABLE
        fun provideBravonixReceiverUnavailable(): BravonixReceiverApi = BravonixReceiverApiUnavailable()

        /**
         * Wraps the data provider bound under the same LORVEVEL name; the unnamed
         * IBravonixDataProvider is a different binding.
         */
        @ApiScope
        @Provides
        @Named(BravonixComponent.LORVEVEL)
        fun provideLorvevelBravonixReceiverApi(
            @Named(BravonixComponent.LORVEVEL)
            provider: IBravonixDataProvider,
        ): BravonixReceiverApi = BravonixReceiverApiImpl(provider)

        /**
         * Has no dependencies and is selected only when the mock flag is set without the Lorvevel
         * flag.
         */
        @ApiScope
        @Provides
        @MOCK
        fun provideBravonixReceiverMock(): BravonixReceiverApi = BravonixReceiverApiMock()

        @ApiScope
        @Provides
        @Named(BravonixComponent.LORVEVEL)
        fun provideLorvevelBravonixDataProvider(
            vendorComponent: VendorComponent,
            @Named(BravonixComponent.LORVEVEL)
            bsMapper: Mapper<LorvevelLeAudioBroadcastSource, BravonixSource>,
            @Named(BravonixComponent.LORVEVEL)
            bsSubGroupMapper: Mapper<LorvevelLeAudioSubGroup, BravonixSubgroup>,
            schedulers: SchedulerProvider,
        ): IBravonixDataProvider = LorvevelBravonixDataProvider(
            lorvevelSdk = vendorComponent.lorvevelSdk,
            bsMapper = bsMapper,
            bsSubgroupMapper = bsSubGroupMapper,
            schedulers = schedulers,
        )
    }

    /**
     * Exposes the injectable LorvevelBroadcastSourceMapper under its Mapper interface and the
     * LORVEVEL name the data provider requests.
     */
    @ApiScope
    @Binds
    @Named(BravonixComponent.LORVEVEL)
    fun bindLorvevelBravonixSourceMapper(mapper: LorvevelBroadcastSourceMapper): Mapper<LorvevelLeAudioBroadcastSource, BravonixSource>

    /**
     * The Mapper type arguments must match the data provider's parameter exactly, or Dagger finds
     * no binding.
     */
    @ApiScope
    @Binds
    @Named(BravonixComponent.LORVEVEL)
    fun bindLorvevelBravonixSubgroupMapper(mapper: LorvevelSubgroupMapper): Mapper<LorvevelLeAudioSubGroup, BravonixSubgroup>
}
