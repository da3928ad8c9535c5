/*
 * Creates a separate CalibrationDataComponent once per ApiScope and takes the RPC and AT request
 * providers from it. The two providers are told apart only by their type argument, protobuf
 * messages for RPC and raw bytes for AT, so no qualifier is needed.
 */
package com.rentenia.sdk.android.calibration.di

import com.rentenia.sdk.android.calibration.data.di.CalibrationDataComponent
import com.rentenia.sdk.android.calibration.data.di.DaggerCalibrationDataComponent
import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides

@Module
internal class RequestProviderModule {

	@Provides
	@ApiScope
	fun provideCalibrationDataComponent(): CalibrationDataComponent = DaggerCalibrationDataComponent.builder().build()

	@Provides
	@ApiScope
	fun provideRpcCalibrationRequestProvider(
		component: CalibrationDataComponent
	): ICalibrationRequestProvider<GeneratedMessageLite<*, *>> {
		return component.provideRpcCalibrationRequestProvider()
	}

	@Provides
	@ApiScope
	fun provideAtCalibrationRequestProvider(
		component: CalibrationDataComponent
	): ICalibrationRequestProvider<ByteArray> {
		return component.provideAtCalibrationRequestProvider()
	}
}
