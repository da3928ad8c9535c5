/*
 * Builds the AutoMuteApi that the component exposes. A qualified selector picks one of three
 * source implementations from the optional Feature. The unqualified provider then wraps that
 * choice in an AutoMuteRepository together with the scheduler provider.
 */
package com.rentenia.sdk.android.api.automute.feature.di

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.automute.feature.AutoMuteRepository
import com.rentenia.sdk.android.api.external.AutoMuteApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides
import dagger.Lazy as ApiProvider

@Module
class AutoMuteApiModule {

    @Provides
    @ApiScope
    fun provideAutoMuteApi(@RESULT autoMuteApi: AutoMuteApi, schedulerProvider: SchedulerProvider): AutoMuteApi {
        return AutoMuteRepository(autoMuteApi, schedulerProvider)
    }

    @Provides
    @RESULT
    @ApiScope
    fun provideAutoMuteApiUnavailable(
        feature: Feature?,
        @UNAVAILABLE unavailable: ApiProvider<AutoMuteApi>,
        @MOCK mock: ApiProvider<AutoMuteApi>,
        @AT at: ApiProvider<AutoMuteApi>): AutoMuteApi {

        // A null feature, or one that is neither AT nor mock, falls back to the unavailable
        // source. AT is checked first, so a feature reporting both gets AT. Only the chosen Lazy
        // is resolved.
        return feature?.let {
            when {
                it.isAtFeature() -> at.get()
                it.isMockFeature() -> mock.get()
                else -> unavailable.get()
            }
        } ?: unavailable.get()
    }
}
