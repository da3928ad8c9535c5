/*
 * Tracks Android Bluetooth profile proxies for headset and A2DP, plus LE Audio where the adapter
 * supports it, and uses them to tell whether a device is connected. initProfiles asks the adapter
 * for a proxy for each entry that is still null and merges those requests into one Completable.
 * The service listener puts a proxy into the shared map when its service connects and sets the
 * entry back to null when it disconnects. isConnected only sees profiles whose proxies have
 * already arrived, so it gives useful answers only after initProfiles completes.
 */
package com.rentenia.sdk.android.devices.interactor

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.content.Context
import android.os.Build

import androidx.annotation.VisibleForTesting

import com.rentenia.sdk.android.exceptions.MsdkBluetoothProfilesException
import com.rentenia.sdk.android.logger.SdkLog

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter

import javax.inject.Inject

internal class ProfilesInteractorImpl @Inject constructor(
        private val bluetoothAdapter: BluetoothAdapter,
        private val context: Context
) : ProfilesInteractor {

    // Proxies by profile id; a null value means the proxy is not connected yet.
    @VisibleForTesting
    val profiles: MutableMap<Int, BluetoothProfile?> = mutableMapOf(
        BluetoothProfile.HEADSET to null,
        BluetoothProfile.A2DP to null
    )

    /**
     * LE Audio gets a map entry only on API 33 and above, and only when the adapter reports the
     * feature as supported; otherwise the map keeps two keys and initProfiles never asks for that
     * proxy.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (bluetoothAdapter.isLeAudioSupported == BluetoothStatusCodes.FEATURE_SUPPORTED) {
                profiles[BluetoothProfile.LE_AUDIO] = null
            }
        }
    }

    /**
     * Returns false while no proxy has arrived, even if the system already has the device
     * connected; otherwise true when any ready proxy lists the device among its connected devices.
     */
    override fun isConnected(device: BluetoothDevice): Boolean {
        val startedProfiles = profiles.filterValues { it != null }

        return startedProfiles.isNotEmpty() && startedProfiles.any { isConnected(device, it.value) }
    }

    /**
     * A null proxy or a null connected-device list counts as not connected.
     */
    private fun isConnected(device: BluetoothDevice, profile: BluetoothProfile?) =
            profile?.connectedDevices?.contains(device) == true

    /**
     * The null check for each entry runs when this is called, but each proxy request runs only on
     * subscription; merge completes once every request completes and errors on the first failure.
     */
    override fun initProfiles() =
            Completable.merge(profiles.map { keyValue ->
                checkWhetherProfileInitialized(keyValue.value, keyValue.key)
            })

    private fun checkWhetherProfileInitialized(profileProxy: BluetoothProfile?, profileId: Int): Completable {
        SdkLog.w("checkWhetherProfileInitialized")
        return if (profileProxy == null) {
            SdkLog.w("profileId=$profileId not initialized")
            getProfileProxy(profileId)
        } else {
            SdkLog.d("profileId=$profileId already initialized")
            Completable.complete()
        }
    }

    /**
     * Skips the signal when the subscriber has already disposed, for example when a callback comes
     * after the merged Completable was cancelled.
     */
    private fun completeIfNotDisposed(profileEmitter: CompletableEmitter) {
        if (!profileEmitter.isDisposed) profileEmitter.onComplete()
    }

    /**
     * Each subscription registers a new listener and a new request. The first connect callback
     * completes the emitter; a later disconnect clears the entry so the next initProfiles requests
     * it again.
     */
    private fun getProfileProxy(profileId: Int): Completable = Completable.create { profileEmitter ->

        val serviceListener = object : BluetoothProfile.ServiceListener {

            override fun onServiceConnected(profileId: Int, proxy: BluetoothProfile) {
                SdkLog.d("${proxy.javaClass.simpleName} initialized. Profile $profileId")
                when (profileId) {
                    // The proxy is stored under the id the system reports, which replaces the null
                    // placeholder that isConnected filters out.
                    BluetoothProfile.HEADSET, BluetoothProfile.A2DP, BluetoothProfile.LE_AUDIO -> {
                        profiles[profileId] = proxy
                        completeIfNotDisposed(profileEmitter)
                    }
                    else -> profileEmitter.tryOnError(MsdkBluetoothProfilesException("onServiceConnected: Unsupported profile: $profileId"))
                }
            }

            // Completing here lets a pending initProfiles finish even if the service disconnects
            // before it connects.
            override fun onServiceDisconnected(profile: Int) {
                SdkLog.d("BT profile $profile disconnected")
                when (profile) {
                    BluetoothProfile.HEADSET, BluetoothProfile.A2DP, BluetoothProfile.LE_AUDIO -> {
                        profiles[profile] = null
                        completeIfNotDisposed(profileEmitter)
                    }
                    else -> profileEmitter.tryOnError(MsdkBluetoothProfilesException("onServiceDisconnected: Unsupported profile: $profile"))
                }
            }
        }

        SdkLog.d("Initialized BT profile $profileId")
        // When the request cannot be made the Completable errors at once instead of waiting for a
        // callback.
        val isProxyRequested = bluetoothAdapter.getProfileProxy(context, serviceListener, profileId)
        if(!isProxyRequested) {
            profileEmitter.tryOnError(MsdkBluetoothProfilesException("Cannot get proxy for profile: $profileId"))
        }
    }
}
