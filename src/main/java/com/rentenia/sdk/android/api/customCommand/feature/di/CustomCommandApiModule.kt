/*
 * Provides the RESULT-qualified CustomCommandApi, wrapping the injected implementation in the
 * logging facade only when a Feature was bound.
 */
package com.rentenia.sdk.android.api.customCommand.feature.di

import dagger.Lazy as a_2
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.customCommand.feature.CustomCommandApiFacade
import com.rentenia.sdk.android.api.internal.CustomCommandApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides

@Module
internal class CustomCommandApiModule {

    // No facade is provided when the device lacks the feature
    @Provides
    @ApiScope
    @RESULT
    fun provideCustomCommandFacade(
            feature: Feature?,
            customCommandApi: a_2<CustomCommandApi>,
            schedulerProvider: SchedulerProvider
    ): CustomCommandApi? {
        // Lazy holds off building the bound implementation until feature is known to be non-null,
        // so a null feature creates nothing behind it and returns null.
        return feature
                ?.let { customCommandApi.get() }
                ?.let { CustomCommandApiFacade(it, schedulerProvider) }
    }

}
