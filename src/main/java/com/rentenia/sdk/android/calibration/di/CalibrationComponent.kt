/*
 * Wires the calibration modules into one ApiScope graph whose only exposed result is the
 * CalibrationApi qualified as RESULT.
 */
package com.rentenia.sdk.android.calibration.di

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.external.CalibrationApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.di.scope.ApiScope
import dagger.BindsInstance
import dagger.Component

@ApiScope
@Component(
	modules = [CalibrationApiModule::class, CalibrationImplModule::class, MapperModule::class,
		UseCaseModule::class, TransportModule::class, RequestProviderModule::class]
)
internal interface CalibrationComponent {
	@get:RESULT
	val calibrationApi: CalibrationApi

	/**
	 * The schedulers, the calibration feature and the transport component are passed in as
	 * instances here and shared by every module. A null feature leads to the unavailable backend,
	 * or to MsdkException when a transport is requested.
	 */
	@Component.Builder
	interface Builder {

		@BindsInstance
		fun scheduler(schedulers: SchedulerProvider): Builder

		@BindsInstance
		fun calibrationFeature(feature: Feature?): Builder

		@BindsInstance
		fun transportComponent(vendorComponent: TransportComponent): Builder

		fun build(): CalibrationComponent
	}
}
