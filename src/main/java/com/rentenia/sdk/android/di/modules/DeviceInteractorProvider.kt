/*
 * Picks and builds the interactor for one device from its config. Assisted injection supplies the
 * device and config for each call through DeviceInteractorServiceFactory, and the graph supplies
 * the remaining dependencies.
 */
package com.rentenia.sdk.android.di.modules

import calrelix.CoroutineRxScope

import app.scheduling2.SchedulerProvider

import io.reactivex.rxjava3.subjects.BehaviorSubject as b_2

import android.content.Context

import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.devices.config.DeviceConfigStorage
import com.rentenia.sdk.android.devices.interactor.ApiFactory
import com.rentenia.sdk.android.devices.interactor.ClearableDeviceInteractor
import com.rentenia.sdk.android.devices.interactor.ConnectionProvider
import com.rentenia.sdk.android.devices.interactor.CustomDeviceInteractor
import com.rentenia.sdk.android.devices.interactor.DeviceInteractorImpl
import com.rentenia.sdk.android.devices.interactor.MockDeviceInteractor
import com.rentenia.sdk.android.devices.interactor.PluginDeviceInteractor
import com.rentenia.sdk.android.logger.SdkLog

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal class DeviceInteractorProvider @AssistedInject constructor(
        private val context: Context,
        private val connectionProvider: ConnectionProvider,
        @Assisted private val device: Device,
        @Assisted private val config: DeviceConfig,
        private val apiFactory: ApiFactory,
        private val schedulerProvider: SchedulerProvider,
        private val storage: DeviceConfigStorage
) {
    /**
     * Checks run in this order: plugin session feature, then custom model, then mock config, then
     * the default. The first match wins, so a config that is both plugin and custom gets the
     * plugin interactor. Each call creates a new interactor.
     */
    fun provideInteractor(): ClearableDeviceInteractor {
        // A missing SESSION feature or a null isPlugin counts as not a plugin.
        return if (config.getFeature(FeatureType.SESSION)?.isPlugin == true) {
            // SupervisorJob keeps one failed child from cancelling its siblings, and the handler
            // logs uncaught exceptions instead of letting them propagate. A new scope is made on
            // each call, and nothing here cancels it.
            val scope = CoroutineScope(
                SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                    SdkLog.e("Uncaught exception", exception)
                }
            )

            // The plugin list starts empty; BehaviorSubject replays its latest list to each new
            // subscriber.
            PluginDeviceInteractor(
                    device,
                    config,
                    connectionProvider,
                    apiFactory,
                    schedulerProvider,
                    CoroutineRxScope(schedulerProvider, scope),
                    b_2.createDefault(emptyList())
            )
        } else if (config.model.isCustom) {
            CustomDeviceInteractor(context, connectionProvider, device, config, apiFactory, schedulerProvider, storage)
        } else if (config.isMockConfig()) {
            // The mock interactor gets only the device, the config and the API factory.
            MockDeviceInteractor(device, config, apiFactory)
        } else {
            DeviceInteractorImpl(
                    context,
                    connectionProvider,
                    device,
                    config,
                    apiFactory,
                    schedulerProvider,
                    storage
            )
        }
    }
}
