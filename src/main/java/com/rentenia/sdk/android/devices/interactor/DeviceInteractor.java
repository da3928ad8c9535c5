package com.rentenia.sdk.android.devices.interactor;

import com.rentenia.sdk.android.api.external.Api;
import com.rentenia.sdk.android.api.external.plugin.CorePlugin;
import com.rentenia.sdk.android.api.model.common.Device;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.model.config.FeatureType;
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException;
import com.rentenia.sdk.android.exceptions.PluginRegistrationException;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;

/**
 * One headset handled by the SDK: its connection and the API of its features.
 */
public interface DeviceInteractor {

    /** The feature API; throws while the device is not connected. */
    Api getApi();

    DeviceConfig getConfig();

    Device getDevice();

    Observable<ConnectionState> getConnectionState();

    Completable connect();

    Completable disconnect();

    /** Disconnects and removes the bond with the device. */
    Completable forget();

    boolean isPaired();

    boolean areBluetoothProfilesConnected();

    boolean isFullyConnectedAndInitialized();

    /** Emits when a connection attempt starts initialising the device. */
    Observable<Unit> observeConnectInitialized();

    Observable<Unit> observeDeviceReset();

    Single<? extends List<?>> getAvailableFeatures();

    Single<Boolean> isFeatureAvailable(FeatureType featureType);

    /** Devices without plugin support refuse plugins. */
    default void registerPlugin(CorePlugin plugin) throws MsdkServiceUnavailableException, PluginRegistrationException {
        throw new MsdkServiceUnavailableException("Plugins are not supported by this device", null);
    }

    default void unregisterPlugin(CorePlugin plugin) throws MsdkServiceUnavailableException {
        throw new MsdkServiceUnavailableException("Plugins are not supported by this device", null);
    }
}
