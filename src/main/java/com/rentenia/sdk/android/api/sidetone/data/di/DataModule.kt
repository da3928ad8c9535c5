/*
 * Supplies one API-scoped GainRange with fixed limits and big-endian byte order, which the RACE
 * sidetone request providers use to convert gains.
 */
package com.rentenia.sdk.android.api.sidetone.data.di

import com.rentenia.sdk.android.api.model.common.GainRange
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides
import java.nio.ByteOrder

@Module
internal class DataModule {

    @Provides
    @ApiScope
    fun provideSideToneGainRange(): GainRange {
        return GainRange(-80.0, 24.0, 100.0, ByteOrder.BIG_ENDIAN)
    }
}
