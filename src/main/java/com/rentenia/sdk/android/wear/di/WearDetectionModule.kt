/*
 * Wires the wear detection API for one component scope. It chooses between an RPC-backed
 * implementation and an unavailable one based on the supplied feature. It also binds the RPC data
 * provider, the request provider, the mappers and the transport those pieces need. The @RPC and
 * @UNAVAILABLE qualifiers keep the two WearDetectionApi bindings apart, and the component exposes
 * the unqualified one.
 */
package com.rentenia.sdk.android.wear.di

import com.rentenia.sdk.android.api.external.WearDetectionApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.wear.WearDetectionApiImpl
import com.rentenia.sdk.android.wear.WearDetectionApiUnavailable
import com.rentenia.sdk.android.wear.data.rpc.WearDetectionRpcDataProvider
import com.rentenia.sdk.android.wear.data.rpc.WearDetectionRpcRequestProvider
import com.rentenia.sdk.android.wear.domain.IWearDetectionDataProvider
import com.rentenia.sdk.android.wear.domain.IWearDetectionRequestProvider
import com.rentenia.sdk.android.wear.domain.entity.InsertionMode
import com.rentenia.sdk.android.wear.domain.entity.InsertionState
import com.rentenia.sdk.android.wear.domain.entity.InsertionTrigger
import com.rentenia.sdk.android.wear.domain.mapper.AutoPlayStateMapper
import com.rentenia.sdk.android.wear.domain.mapper.InsertionModeMapper
import com.rentenia.sdk.android.wear.domain.mapper.InsertionModeToStateMapper
import com.rentenia.sdk.android.wear.domain.mapper.InsertionStateMapper
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite

import dagger.Binds
import dagger.Module
import dagger.Provides

import app.scheduling2.SchedulerProvider

import dagger.Lazy as ApiProvider

@Module
internal interface WearDetectionModule {

	@ApiScope
	@Binds
	@UNAVAILABLE
	fun bindApiUnavailable(impl: WearDetectionApiUnavailable): WearDetectionApi

	@ApiScope
	@Binds
	@RPC
	fun bindWearDetectionRpcDataProvider(impl: WearDetectionRpcDataProvider): IWearDetectionDataProvider

	@ApiScope
	@Binds
	@RPC
	fun bindWearDetectionRpcRequestProvider(impl: WearDetectionRpcRequestProvider): IWearDetectionRequestProvider<GeneratedMessageLite<*, *>>

	/**
	 * The two mode mappers cover both directions between State and InsertionMode.
	 */
	@ApiScope
	@Binds
	fun bindInsertionModeMapper(impl: InsertionModeMapper): Mapper<State, InsertionMode>

	@ApiScope
	@Binds
	fun bindInsertionModeToStateMapper(impl: InsertionModeToStateMapper): Mapper<InsertionMode, State>

	@ApiScope
	@Binds
	fun bindInsertionStateMapper(impl: InsertionStateMapper): Mapper<InsertionState, State>

	@ApiScope
	@Binds
	fun bindAutoPlayStateMapper(impl: AutoPlayStateMapper): Mapper<InsertionTrigger, State>

	companion object {

		// Uses the RPC implementation only for an RPC wear detection feature, otherwise the unavailable one.
		@ApiScope
		@Provides
		fun provideWearDetectionApi(feature: Feature?,
									@UNAVAILABLE unavailable: ApiProvider<WearDetectionApi>,
									@RPC rpc: ApiProvider<WearDetectionApi>): WearDetectionApi {
			// Only a WEAR_DETECTION type can choose RPC; a null feature yields a null type and
			// falls to the else branch.
			return when (feature?.type){
				FeatureType.WEAR_DETECTION -> {
					// The !! cannot fail here, because this branch is reached only when
					// feature?.type was non-null.
					if (feature!!.isRpcFeature()){
						// Because these are Lazy, only the chosen implementation is ever
						// constructed, so the RPC graph is not built when the unavailable API is
						// returned.
						rpc.get()
					} else {
						unavailable.get()
					}
				}
				else -> unavailable.get()
			}
		}

		@ApiScope
		@Provides
		@RPC
		fun provideRpcWearDetectionApi(schedulerProvider: SchedulerProvider,
									   @RPC dataProvider: IWearDetectionDataProvider): WearDetectionApi {
			// The API works only through the @RPC data provider and the injected schedulers.
			return WearDetectionApiImpl(dataProvider, schedulerProvider)
		}

		// Re-exposes the transport component's RPC transport so bindings in this component can
		// inject it as ITransport.
		@ApiScope
		@Provides
		@RPC
		fun provideRpcTransport(transportComponent: TransportComponent): ITransport<GeneratedMessageLite<*, *>> = transportComponent.getRpcTransport()

	}
}
