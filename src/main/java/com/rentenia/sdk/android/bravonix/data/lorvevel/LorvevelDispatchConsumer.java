package com.rentenia.sdk.android.bravonix.data.lorvevel;

import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.SelectorLambda;
import com.rentenia.sdk.android.api.feature.feature.CallbackDispatcher;
import com.rentenia.sdk.android.api.ui.data.gaia.StaticDispatchFunction;
import com.rentenia.sdk.android.calibration.impl.rpc.CalibrationApiRpcImpl;
import com.rentenia.sdk.android.device.dolby.DolbySpatialApiImpl;
import com.rentenia.sdk.android.devices.interactor.ApiResultFunction;
import com.rentenia.sdk.android.devices.interactor.ClearableDeviceFunction;
import com.rentenia.sdk.android.devices.interactor.ConnectionProviderImpl;
import com.rentenia.sdk.android.devices.interactor.DeviceCollectionManagerImpl;
import com.rentenia.sdk.android.devices.interactor.DeviceInteractorFunction;
import com.rentenia.sdk.android.devices.interactor.DeviceInteractorImpl;
import com.rentenia.sdk.android.devices.interactor.DeviceResolverImpl;
import com.rentenia.sdk.android.devices.interactor.InteractorResultFunction;
import com.rentenia.sdk.android.devices.interactor.PluginDeviceInteractor;
import com.rentenia.sdk.android.devices.interactor.PluginStateFunction;
import com.rentenia.sdk.android.devices.interactor.TaskDispatchFunction;

import calibration.CalibrationFunction;
import app.scan.DeviceConnectionAction;
import app.scanning.DeviceFilterFunction;

import kotlin.jvm.functions.Function1;

import Au.g_2;

/**
 * Consumer shared by many components. Mode picks a static callback, and that callback receives
 * both the stored function and the emitted value.
 */
public final class LorvevelDispatchConsumer implements g_2 {

    public final Function1 function;
    /** Selects which static callback receives the function and the value. */
    public final int mode;

    /**
     * Mode comes first here, the reverse of the sibling classes, which take the target first.
     */
    public LorvevelDispatchConsumer(int mode, Function1 function) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Each case casts function to its own type, so a mode paired with the wrong function fails
        // with ClassCastException when accept runs, not at construction. The value is passed on
        // uncast.
        switch (mode) {
            case 0:
                // Modes 0 to 6 dispatch into the Bravonix provider, and they mix three function
                // types.
                LorvevelBravonixDataProvider.invokePlaybackCallback$lambda$23$lambda$22$lambda$21((CallbackDispatcher) this.function, value);
                return;
            case 1:
                LorvevelBravonixDataProvider.scanForBroadcasts$lambda$7((LorvevelProviderFunction) this.function, value);
                return;
            case 2:
                LorvevelBravonixDataProvider.setupActiveBroadcastListener$lambda$12((LorvevelProviderFunction) this.function, value);
                return;
            case 3:
                LorvevelBravonixDataProvider.startScan$lambda$2((LorvevelResultFunction) this.function, value);
                return;
            case 4:
                LorvevelBravonixDataProvider.selectAndFetchSubgroups$lambda$17$lambda$5((LorvevelProviderFunction) this.function, value);
                return;
            case 5:
                LorvevelBravonixDataProvider.scanForBroadcasts$lambda$11((LorvevelResultFunction) this.function, value);
                return;
            case 6:
                LorvevelBravonixDataProvider.scanForBroadcasts$lambda$10((LorvevelResultFunction) this.function, value);
                return;
            case 7:
                // Mode 7 goes to calibration. Modes 8 to 10 go to the Dolby spatial calls.
                CalibrationApiRpcImpl.accept$lambda$1((CalibrationFunction) this.function, value);
                return;
            case 8:
                DolbySpatialApiImpl.getDolbyAtmosMode$lambda$14((StaticDispatchFunction) this.function, value);
                return;
            case 9:
                DolbySpatialApiImpl.setDolbyAtmosMode$lambda$13((CallbackDispatcher) this.function, value);
                return;
            case 10:
                DolbySpatialApiImpl.getDolbyAtmosMode$lambda$11$lambda$8((StaticDispatchFunction) this.function, value);
                return;
            case 11:
                // Modes 11 and 12 expect a DeviceConnectionAction.
                ConnectionProviderImpl.removeBond$lambda$11((DeviceConnectionAction) this.function, value);
                return;
            case 12:
                ConnectionProviderImpl.executePair$lambda$7((DeviceConnectionAction) this.function, value);
                return;
            case 13:
                // Mode 13 reports errors to the collection manager and needs a SelectorLambda.
                DeviceCollectionManagerImpl.acceptError((SelectorLambda) this.function, value);
                return;
            case 14:
                // Modes 14 to 23 all route into the device interactor. The function types differ
                // by case, so check the cast before reusing a mode number.
                DeviceInteractorImpl.acceptConsumer((InteractorResultFunction) this.function, value);
                return;
            case 15:
                DeviceInteractorImpl.acceptAction((InteractorResultFunction) this.function, value);
                return;
            case 16:
                DeviceInteractorImpl.acceptObserver((DeviceInteractorFunction) this.function, value);
                return;
            case 17:
                DeviceInteractorImpl.acceptFunction((DeviceInteractorFunction) this.function, value);
                return;
            case 18:
                DeviceInteractorImpl.acceptStateChange((DeviceInteractorFunction) this.function, value);
                return;
            case 19:
                DeviceInteractorImpl.acceptReconnectState((DeviceInteractorFunction) this.function, value);
                return;
            case 20:
                DeviceInteractorImpl.acceptReconnectResult((DeviceInteractorFunction) this.function, value);
                return;
            case 21:
                DeviceInteractorImpl.acceptError((ClearableDeviceFunction) this.function, value);
                return;
            case 22:
                DeviceInteractorImpl.acceptStaticDispatch((StaticDispatchFunction) this.function, value);
                return;
            case 23:
                DeviceInteractorImpl.acceptObserverUpdate((DeviceInteractorFunction) this.function, value);
                return;
            case 24:
                // Modes 24 to 26 route to the resolver, each with a different function type.
                DeviceResolverImpl.acceptFunction((DeviceFilterFunction) this.function, value);
                return;
            case 25:
                DeviceResolverImpl.acceptObserver((StaticDispatchFunction) this.function, value);
                return;
            case 26:
                DeviceResolverImpl.acceptError((ApiResultFunction) this.function, value);
                return;
            case 27:
                // Mode 27 and the default share the TaskDispatchFunction type. Mode 28 needs a
                // PluginStateFunction instead.
                PluginDeviceInteractor.acceptAction((TaskDispatchFunction) this.function, value);
                return;
            case 28:
                PluginDeviceInteractor.acceptError((PluginStateFunction) this.function, value);
                return;
            // Catches 29 and any value outside 0 to 28. An unknown mode therefore acts as a plugin
            // observer instead of failing.
            default:
                PluginDeviceInteractor.acceptObserver((TaskDispatchFunction) this.function, value);
                return;
        }
    }
}
