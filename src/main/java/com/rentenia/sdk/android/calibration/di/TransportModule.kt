/*
 * Hands out the RPC and AT transports from the TransportComponent, but only for a calibration
 * feature. When the feature is null or of another type, either provider throws MsdkException.
 * Because Dagger resolves a scoped binding on first request, that throw happens only when
 * something asks for a transport, not when the component is built.
 */
package com.rentenia.sdk.android.calibration.di

import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides

@Module
internal class TransportModule {

	@Provides
	@ApiScope
	fun provideRpcTransport(
		transportComponent: TransportComponent,
		calibrationFeature: Feature?
	): ITransport<GeneratedMessageLite<*, *>> {
		if (calibrationFeature?.type != FeatureType.CALIBRATION) {
			throw MsdkException("There's no CALIBRATION feature")
		} else {
			return transportComponent.getRpcTransport()
		}
	}

	@Provides
	@ApiScope
	fun provideAtTransport(
		transportComponent: TransportComponent,
		calibrationFeature: Feature?
	): ITransport<ByteArray> {
		if (calibrationFeature?.type != FeatureType.CALIBRATION) {
			throw MsdkException("There's no CALIBRATION feature")
		} else {
			return transportComponent.getAtTransport()
		}
	}
}
