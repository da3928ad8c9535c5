/*
 * Dagger module that builds the four calibration use cases (set, get, observe state, reset) twice
 * each, once over the unqualified `ByteArray` transport and request provider and once over the
 * `@RPC`-qualified `GeneratedMessageLite` pair. Each use case is bound under its generic type
 * argument, so the `ByteArray` and protobuf variants are separate bindings. A consumer picks a
 * variant by the type argument it injects, as `CalibrationApiAtImpl` does with `ByteArray`.
 * `@ApiScope` makes each binding hand out one shared instance per scope.
 */
package com.rentenia.sdk.android.calibration.di

import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider
import com.rentenia.sdk.android.calibration.impl.usecase.GetCalibrationUseCase
import com.rentenia.sdk.android.calibration.impl.usecase.ObserveCalibrationStateUseCase
import com.rentenia.sdk.android.calibration.impl.usecase.ResetCalibrationUseCase
import com.rentenia.sdk.android.calibration.impl.usecase.SetCalibrationUseCase
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite

import dagger.Module
import dagger.Provides

/**
 * Return types are inferred from the constructor calls, so each method's binding key is the use
 * case with the transport's element type. Changing a parameter's generic type changes which
 * binding the method provides.
 */
@Module
internal class UseCaseModule {

    /**
     * Unqualified parameters resolve to the plain `ByteArray` transport and provider; the
     * transport and provider must share one element type, or the use case constructor will not
     * type-check.
     */
    @Provides
    @ApiScope
    fun provideAtSetCalibrationUseCase(
        transport: ITransport<ByteArray>,
        dataProvider: ICalibrationRequestProvider<ByteArray>
    ) = SetCalibrationUseCase(transport, dataProvider)

    @Provides
    @ApiScope
    fun provideRpcSetCalibrationUseCase(
        @RPC transport: ITransport<GeneratedMessageLite<*, *>>,
        @RPC dataProvider: ICalibrationRequestProvider<GeneratedMessageLite<*, *>>
    ) = SetCalibrationUseCase(transport, dataProvider)

    @Provides
    @ApiScope
    fun provideAtGetCalibrationUseCase(
        transport: ITransport<ByteArray>,
        dataProvider: ICalibrationRequestProvider<ByteArray>
    ) = GetCalibrationUseCase(transport, dataProvider)

    @Provides
    @ApiScope
    fun provideRpcGetCalibrationUseCase(
        @RPC transport: ITransport<GeneratedMessageLite<*, *>>,
        @RPC dataProvider: ICalibrationRequestProvider<GeneratedMessageLite<*, *>>
    ) = GetCalibrationUseCase(transport, dataProvider)

    @Provides
    @ApiScope
    fun provideAtObserveCalibrationStateUseCase(
        transport: ITransport<ByteArray>,
        dataProvider: ICalibrationRequestProvider<ByteArray>
    ) = ObserveCalibrationStateUseCase(transport, dataProvider)

    @Provides
    @ApiScope
    fun provideRpcObserveCalibrationStateUseCase(
        @RPC transport: ITransport<GeneratedMessageLite<*, *>>,
        @RPC dataProvider: ICalibrationRequestProvider<GeneratedMessageLite<*, *>>
    ) = ObserveCalibrationStateUseCase(transport, dataProvider)

    /**
     * Reset gets the same transport and provider as the other use cases, so all four in a variant
     * talk through the same scoped objects.
     */
    @Provides
    @ApiScope
    fun provideAtResetCalibrationUseCase(
        transport: ITransport<ByteArray>,
        dataProvider: ICalibrationRequestProvider<ByteArray>
    ) = ResetCalibrationUseCase(transport, dataProvider)

    @Provides
    @ApiScope
    fun provideRpcResetCalibrationUseCase(
        @RPC transport: ITransport<GeneratedMessageLite<*, *>>,
        @RPC dataProvider: ICalibrationRequestProvider<GeneratedMessageLite<*, *>>
    ) = ResetCalibrationUseCase(transport, dataProvider)
}
