/*
 * Chooses the calibration backend from the optional calibration Feature and wraps it, together
 * with the schedulers, into the public CalibrationApi. Each backend is injected as a dagger.Lazy,
 * so only the chosen one is ever created.
 */
package com.rentenia.sdk.android.calibration.di

import dagger.Lazy as ApiProvider
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.external.CalibrationApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.calibration.CalibrationTransportRepository
import com.rentenia.sdk.android.calibration.api.InternalCalibrationApi
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides

@Module
class CalibrationApiModule {

	@Provides
	@RESULT
	@ApiScope
	fun provideInternalCalibrationApi(
		calibrationFeature: Feature?,
		@AT atApi: ApiProvider<*>,
		@RPC rpcApi: ApiProvider<*>,
		@MOCK mockApi: ApiProvider<*>,
		@UNAVAILABLE apiUnavailable: ApiProvider<*>
	): InternalCalibrationApi {
		// A missing feature, or one of another type, falls to the unavailable backend; after that
		// branch the feature is known to be non-null. RPC is tested before AT, and AT before mock,
		// so a feature that reports more than one kind gets the first match.
		return when {
			calibrationFeature?.type != FeatureType.CALIBRATION -> apiUnavailable.get() as InternalCalibrationApi
			calibrationFeature.isRpcFeature() -> rpcApi.get() as InternalCalibrationApi
			calibrationFeature.isAtFeature() -> atApi.get() as InternalCalibrationApi
			calibrationFeature.isMockFeature() -> mockApi.get() as InternalCalibrationApi
			else -> apiUnavailable.get() as InternalCalibrationApi
		}
	}

	@Provides
	@RESULT
	@ApiScope
	fun provideCalibrationRepository(
		@RESULT calibrationApi: InternalCalibrationApi,
		schedulers: SchedulerProvider
	): CalibrationApi {
		return CalibrationTransportRepository(calibrationApi, schedulers)
	}
}
