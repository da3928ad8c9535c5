/*
 * Binds each concrete calibration request provider to ICalibrationRequestProvider under the
 * qualifier the component asks for: AT for byte arrays and RPC for protobuf messages. ApiScope on
 * each binding keeps one instance per component. A qualifier that differs from the component's
 * leaves that request without a binding.
 */
package com.rentenia.sdk.android.calibration.data.di

import com.rentenia.sdk.android.calibration.data.at.AtCalibrationRequestProvider
import com.rentenia.sdk.android.calibration.data.rpc.RpcCalibrationRequestProvider
import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Binds
import dagger.Module

@Module
internal abstract class RepositoryModule {

    @Binds
    @AT
    @ApiScope
    abstract fun bindCalibrationRequestProvider(provider: AtCalibrationRequestProvider): ICalibrationRequestProvider<ByteArray>

    @Binds
    @RPC
    @ApiScope
    abstract fun bindRpcCalibrationRequestProvider(provider: RpcCalibrationRequestProvider): ICalibrationRequestProvider<GeneratedMessageLite<*, *>>
}
