/*
 * Dagger component that exposes one WearDetectionApi. Its builder supplies a feature config, a
 * transport component and a scheduler provider, which are bound as instances for
 * WearDetectionModule to use.
 */
package com.rentenia.sdk.android.wear.di

import com.rentenia.sdk.android.api.external.WearDetectionApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope

import dagger.BindsInstance
import dagger.Component

import app.scheduling2.SchedulerProvider

@ApiScope
@Component(modules = [WearDetectionModule::class])
interface WearDetectionComponent {

	val wearDetectionApi: WearDetectionApi

	@Component.Builder
	interface Builder {

		/**
		 * A null feature is accepted, and it leads the module to hand out the unavailable API.
		 */
		@BindsInstance
		fun feature(wearDetection: Feature?): Builder

		@BindsInstance
		fun transportComponent(transportComponent: TransportComponent): Builder

		@BindsInstance
		fun schedulers(schedulerProvider: SchedulerProvider): Builder

		fun build(): WearDetectionComponent
	}
}
