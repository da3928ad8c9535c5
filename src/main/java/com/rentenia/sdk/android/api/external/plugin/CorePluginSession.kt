/*
 * Wraps a subclass's doConnect and doDisconnect with listener callbacks. connect runs doConnect,
 * then every connection callback; disconnect does the same with its own list. The two plain
 * mutable lists are the only shared state, with no locking.
 */
package com.rentenia.sdk.android.api.external.plugin

import kotlinx.coroutines.flow.StateFlow as E0_2

import android.util.Log

import androidx.annotation.VisibleForTesting

import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.devices.interactor.ConnectionState

/**
 * Core Plugin for managing the device session.
 * **Required.**
 */
@PluginKey(PluginKeys.SESSION)
@SupportsFeatures(FeatureType.SESSION)
abstract class CorePluginSession : CorePlugin {

    /**
     * Callbacks run in insertion order; adding the same lambda twice makes it fire twice.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val connectionCallbacks: MutableList<() -> Unit> = mutableListOf()

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    val disconnectionCallbacks: MutableList<() -> Unit> = mutableListOf()

    fun addConnectionListener(callback: () -> Unit) {
        connectionCallbacks.add(callback)
    }

    /**
     * Removes only the first entry equal to the argument, so a lambda added twice stays registered
     * once.
     */
    fun removeConnectionListener(callback: () -> Unit) {
        connectionCallbacks.remove(callback)
    }

    fun addDisconnectionListener(callback: () -> Unit) {
        disconnectionCallbacks.add(callback)
    }

    fun removeDisconnectionListener(callback: () -> Unit) {
        disconnectionCallbacks.remove(callback)
    }

    abstract fun getConnectionState(): E0_2<ConnectionState>

    /**
     * Callbacks run only after doConnect returns; if it throws, none run and the exception reaches
     * the caller.
     */
    suspend fun connect(device: Device, config: DeviceConfig) {
        doConnect(device, config)
        connectionCallbacks.forEach {
            // Each callback is caught on its own, so one failing listener neither skips the rest
            // nor fails connect.
            try {
                it()
            } catch (e: Exception) {
                Log.e("", "Exception in connect callback: ${e.message}", e)
            }
        }
    }

    suspend fun disconnect() {
        doDisconnect()
        disconnectionCallbacks.forEach {
            try {
                it()
            } catch (e: Exception) {
                Log.e("", "Exception in disconnect callback: ${e.message}", e)
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    abstract suspend fun doConnect(device: Device, config: DeviceConfig)

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    abstract suspend fun doDisconnect()
}
