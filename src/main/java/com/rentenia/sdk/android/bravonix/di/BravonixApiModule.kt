/*
 * Picks the BravonixReceiverApi behind the public BravonixApi. The device config's
 * BRAVONIX_RECEIVER feature flags select the Lorvevel, mock or unavailable implementation. The
 * chosen one is qualified @RESULT and wrapped in BravonixApiImpl with the scheduler provider. Both
 * provisions are ApiScope, so the selection runs once per component.
 */
package com.rentenia.sdk.android.bravonix.di

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.external.BravonixApi
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.bravonix.BravonixReceiverApi
import com.rentenia.sdk.android.bravonix.feature.impl.BravonixApiImpl
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides
import dagger.Lazy as a_2
import javax.inject.Named

@Module
interface BravonixApiModule {
    companion object {
        /**
         * Candidates arrive as Dagger Lazy, so this method constructs only the implementation
         * whose get() it calls.
         */
        @ApiScope
        @Provides
        @RESULT
        fun provideBravonixReceiverApi(
            deviceConfig: DeviceConfig,
            @UNAVAILABLE unavailable: a_2<BravonixReceiverApi>,
            @MOCK mock: a_2<BravonixReceiverApi>,
            @Named(BravonixComponent.LORVEVEL) lorvevel: a_2<BravonixReceiverApi>,
        ): BravonixReceiverApi {
            // Lorvevel wins over mock if both flags are set. A missing config or no flag selects the
            // unavailable implementation.
            val bravonixReceiverConfig = deviceConfig.getFeature(FeatureType.BRAVONIX_RECEIVER)
            return when {
                bravonixReceiverConfig?.isLorvevelFeature == true -> lorvevel.get()
                bravonixReceiverConfig?.isMockFeature == true -> mock.get()
                else -> unavailable.get()
            }
        }

        @ApiScope
        @Provides
        fun provideBravonixApi(
            @RESULT receiverApi: BravonixReceiverApi,
            deviceConfig: DeviceConfig,
            schedulerProvider: SchedulerProvider,
        ): BravonixApi {
            // The @RESULT qualifier ties receiverApi to the selection above rather than to a fixed
            // implementation.
            return BravonixApiImpl(
                bravonixReceiverApi = receiverApi,
                schedulers = schedulerProvider,
            )
        }
    }
}
