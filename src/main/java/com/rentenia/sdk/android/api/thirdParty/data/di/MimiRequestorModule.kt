/*
 * Decides at injection time which byte-array MIMI provider to build, based on the MIMI entry in
 * the injected feature list.
 */
package com.rentenia.sdk.android.api.thirdParty.data.di

import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceMimiProvider
import com.rentenia.sdk.android.api.thirdParty.data.at.AtMimiProvider
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides

@Module
class MimiRequestorModule {

    @ApiScope
    @Provides
    fun provideByteArrayMimiRequestProvider(features: List<Feature>): IMimiProvider<ByteArray> {
        // Only the first MIMI feature in list order is considered, so later duplicates are
        // ignored.
        val mimiFeature = features.find { it.type == FeatureType.MIMI }
        if (mimiFeature == null) {
            // A feature list without MIMI makes this binding throw when the provider is first
            // requested, not when the component is built.
            throw MsdkException("There's no MIMI feature")
        }
        // The feature flag picks the Race provider; every other MIMI feature gets the AT provider.
        return if (mimiFeature.isLorvevelRaceCustomFeature) {
            RaceMimiProvider()
        } else {
            AtMimiProvider()
        }
    }
}
