/*
 * Dagger component in ApiScope that builds request providers from RepositoryModule and exposes
 * them by qualifier: AT for the byte-array provider, RPC for the protobuf message provider.
 */
package com.rentenia.sdk.android.calibration.data.di

import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Component

@ApiScope
@Component(modules = [
    RepositoryModule::class
])
internal interface CalibrationDataComponent {

    @AT
    fun provideAtCalibrationRequestProvider(): ICalibrationRequestProvider<ByteArray>

    @RPC
    fun provideRpcCalibrationRequestProvider(): ICalibrationRequestProvider<GeneratedMessageLite<*, *>>

    /**
     * The builder takes no inputs, so build() alone creates the component.
     */
    @Component.Builder
    interface Builder {
        fun build(): CalibrationDataComponent
    }
}
