/*
 * Supplies the gain converters, MaxGainContainer instances and GainRange values to the Dagger
 * graph. Bindings of the same type are told apart by qualifier: @RACE and @AT for the containers,
 * and @Named strings for the ranges. Every provider is @ApiScope, so each key yields one instance
 * per scope, shared by all of its consumers.
 */
package com.rentenia.sdk.android.api.audio.data.di

import com.rentenia.sdk.android.api.audio.data.gaia.converters.GaiaGainConverter
import com.rentenia.sdk.android.api.audio.data.gaia.converters.GaiaTransparencyGainConverter
import com.rentenia.sdk.android.api.audio.domain.entity.MaxGainContainer
import com.rentenia.sdk.android.api.model.common.GainRange
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides
import java.nio.ByteOrder
import javax.inject.Named

@Module
internal class GainModule {

    @Provides
    @ApiScope
    fun provideGaiaGainConverter(): GaiaGainConverter {
        return GaiaGainConverter()
    }

    @Provides
    @ApiScope
    fun provideGaiaTransparencyGainConverter(): GaiaTransparencyGainConverter {
        return GaiaTransparencyGainConverter()
    }

    @Provides
    @RACE
    @ApiScope
    fun provideLorvevelGainContainer(): MaxGainContainer {
        return MaxGainContainer()
    }

    @Provides
    @AT
    @ApiScope
    fun provideGainContainer(): MaxGainContainer {
        return MaxGainContainer(0.0, 100.0)
    }

    @Provides
    @Named("anc_gain_range")
    @ApiScope
    fun provideAncGainRange(): GainRange {
        return GainRange(-90.0, 6.0, 100.0, ByteOrder.BIG_ENDIAN)
    }

    @Provides
    @Named("transparency_gain_range")
    @ApiScope
    fun provideTransparencyGainRange(): GainRange {
        // Uses the same numbers as anc_gain_range but is a separate binding, so either range can
        // change without touching the other.
        return GainRange(-90.0, 6.0, 100.0, ByteOrder.BIG_ENDIAN)
    }

    @Provides
    @Named("lorvevel_anc_gain_range")
    @ApiScope
    fun provideLorvevelAncGainRange(): GainRange {
        // Passes two arguments where the lorvevel_at range passes a third, 100.0. The remaining
        // parameters come from whatever defaults or overload GainRange declares.
        return GainRange(-20.0, 0.0)
    }

    @Provides
    @Named("lorvevel_at_gain_range")
    @ApiScope
    fun provideLorvevelAtGainRange(): GainRange {
        return GainRange(-20.0, 0.0, 100.0)
    }
}
