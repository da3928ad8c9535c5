/*
 * Binds each of the four calibration implementations to InternalCalibrationApi under its own
 * qualifier. This lets CalibrationApiModule receive all of them separately and pick one. ApiScope
 * makes each bound implementation a single instance per component.
 */
package com.rentenia.sdk.android.calibration.di

import com.rentenia.sdk.android.calibration.api.InternalCalibrationApi
import com.rentenia.sdk.android.calibration.impl.at.CalibrationApiAtImpl
import com.rentenia.sdk.android.calibration.impl.mock.CalibrationApiMockDataSource
import com.rentenia.sdk.android.calibration.impl.rpc.CalibrationApiRpcImpl
import com.rentenia.sdk.android.calibration.impl.unavailable.CalibrationApiUnavailable
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
internal interface CalibrationImplModule {

	/**
	 * Each qualifier here must match the one on the corresponding Lazy parameter in
	 * provideInternalCalibrationApi for that backend to be selectable.
	 */
	@ApiScope
	@Binds
	@RPC
	fun bindRpcCalibrationApi(impl: CalibrationApiRpcImpl): InternalCalibrationApi

	@ApiScope
	@Binds
	@AT
	fun bindAtCalibrationApi(impl: CalibrationApiAtImpl): InternalCalibrationApi

	@ApiScope
	@Binds
	@MOCK
	fun bindMockCalibrationApi(impl: CalibrationApiMockDataSource): InternalCalibrationApi

	@ApiScope
	@Binds
	@UNAVAILABLE
	fun bindUnavailableCalibrationApi(impl: CalibrationApiUnavailable): InternalCalibrationApi
}
