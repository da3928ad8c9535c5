/*
 * One Function1 class stands in for many calls that each capture two values. The selector picks a
 * target static method, first and second hold the captured values, and invoke() casts all three
 * values and forwards them, returning whatever the target returns. The selector is set once and
 * never changes, so an instance always calls the same target. A mismatched value throws
 * ClassCastException before the target runs, while null passes the casts unchanged. Selectors 0 to
 * 28 each have a case, and any other value, negative ones included, falls to the default.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.ancFilter;

import kotlin.Pair;
import kotlin.Unit;

import android.bluetooth.BluetoothDevice;

import com.rentenia.sdk.android.api.audio.domain.entity.AncTransparencyInfo;
import com.rentenia.sdk.android.api.audio.domain.entity.Filter;
import com.rentenia.sdk.android.api.audio.domain.entity.Transparency;
import com.rentenia.sdk.android.api.audio.feature.domain.ancGain.AncGainRpcDataSource;
import com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain.TransparencyGainRpcDataSource;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.custom.LorvevelCustomDeviceDataProvider;
import com.rentenia.sdk.android.api.device.data.device.at.AtDeviceIdDataProvider;
import com.rentenia.sdk.android.api.device.data.device.at.AtDeviceRequestProvider;
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcDeviceDataProvider;
import com.rentenia.sdk.android.api.device.domain.entity.BatteryStatus;
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo;
import com.rentenia.sdk.android.api.device.domain.entity.Gender;
import com.rentenia.sdk.android.api.device.domain.entity.SysInfo;
import com.rentenia.sdk.android.api.equalizer.data.protocol.at.AtAutoEqRequestProvider;
import com.rentenia.sdk.android.api.equalizer.feature.EqApiFacade;
import com.rentenia.sdk.android.api.external.Api;
import com.rentenia.sdk.android.api.fota.data.lorvevel.LorvevelFotaProvider;
import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus;
import com.rentenia.sdk.android.api.fota.feature.FotaApiFacade;
import com.rentenia.sdk.android.api.model.audio.FilterState;
import com.rentenia.sdk.android.api.model.common.Gain;
import com.rentenia.sdk.android.api.model.config.FeatureType;
import com.rentenia.sdk.android.api.model.eq.PresetIndex;
import com.rentenia.sdk.android.api.model.fota.FotaSettings;
import com.rentenia.sdk.android.api.sidetone.feature.domain.RpcSideToneDataSource;
import com.rentenia.sdk.android.api.thirdParty.data.at.AtDiracProvider;
import com.rentenia.sdk.android.api.thirdParty.data.latency.requestProvider.AtLatencyRequestProvider;
import com.rentenia.sdk.android.api.thirdParty.entity.State;
import com.rentenia.sdk.android.api.thirdParty.usecase.DiracSetStateUseCase;
import com.rentenia.sdk.android.api.ui.data.UiMockDataProvider;
import com.rentenia.sdk.android.api.ui.data.at.AtSingleSideModeRequestProvider;
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataSourceImpl;
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture;
import com.rentenia.sdk.android.api.ui.domain.entity.Key;
import com.rentenia.sdk.android.calibration.impl.rpc.CalibrationApiRpcImpl;
import com.rentenia.sdk.android.devices.interactor.ClearableDeviceInteractor;
import com.rentenia.sdk.android.devices.interactor.ConnectionProviderImpl;
import com.rentenia.sdk.android.devices.interactor.ConnectionState;
import com.rentenia.sdk.android.devices.interactor.DeviceCollectionManagerImpl;
import com.rentenia.sdk.android.devices.interactor.DeviceInteractorImpl;
import com.rentenia.sdk.android.devices.interactor.DeviceResolverImpl;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.SingleEmitter;

import net.swiftzer.semver.SemVer;

/**
 * Function that forwards its argument, together with two captured values, to the call chosen by selector.
 */
public final class SelectorLambda implements Function1 {

    /**
     * Chooses the branch in invoke(). It must agree with the types of first and second, because
     * the cases do not share one layout.
     */
    public final int selector;

    /**
     * In most cases this is the provider or facade that owns the target method. In cases 0, 5, 20
     * and the default it holds an entity or a list instead.
     */
    public final Object first;

    /**
     * Its type varies per case, for example a byte array, a List, an emitter, a gain or a device.
     */
    public final Object second;

    public SelectorLambda(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    /**
     * The runtime argument always becomes the target's last parameter.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                // Here the data source is the second captured value: first is the FilterState to
                // apply and obj is the ANC/transparency info.
                return AncFilterRpcDataSource.applyRpcAncFilter(
                        (FilterState) first,
                        (AncFilterRpcDataSource) second,
                        (AncTransparencyInfo) obj
                );
            case 1:
                // Cases 1 and 2 both capture the ANC gain data source as first. Case 1 captures
                // the info and receives a domain Filter, while case 2 captures a model Filter and
                // receives the info.
                return AncGainRpcDataSource.mapFilterGain(
                        (AncGainRpcDataSource) first,
                        (AncTransparencyInfo) second,
                        (Filter) obj
                );
            case 2:
                return AncGainRpcDataSource.buildSetAncGain(
                        (AncGainRpcDataSource) first,
                        (com.rentenia.sdk.android.api.model.audio.Filter) second,
                        (AncTransparencyInfo) obj
                );
            case 3:
                // Cases 3 and 4 mirror cases 1 and 2 for the transparency gain data source. Case 3
                // captures a model Filter, and case 4 captures the info and receives a
                // Transparency.
                return TransparencyGainRpcDataSource.applyRpcTransparencyGain(
                        (TransparencyGainRpcDataSource) first,
                        (com.rentenia.sdk.android.api.model.audio.Filter) second,
                        (AncTransparencyInfo) obj
                );
            case 4:
                return TransparencyGainRpcDataSource.scaleTransparencyGain(
                        (TransparencyGainRpcDataSource) first,
                        (AncTransparencyInfo) second,
                        (Transparency) obj
                );
            case 5:
                // No provider instance is involved here; the device info and one battery status
                // are captured, and the other status arrives as the argument.
                return LorvevelCustomDeviceDataProvider.mergeBatteryStatuses(
                        (DeviceInfo) first,
                        (BatteryStatus) second,
                        (BatteryStatus) obj
                );
            case 6:
                return LorvevelCustomDeviceDataProvider.batteryStatusFromPartner(
                        (LorvevelCustomDeviceDataProvider) first,
                        (DeviceInfo) second,
                        (BatteryStatus) obj
                );
            case 7:
                // Worked trace: new SelectorLambda(7, provider, list).invoke(gender) calls
                // AtDeviceIdDataProvider.applyGenderUpdate(provider, list, gender) and returns its
                // result unchanged.
                return AtDeviceIdDataProvider.applyGenderUpdate(
                        (AtDeviceIdDataProvider) first,
                        (List) second,
                        (Gender) obj
                );
            case 8:
                return AtDeviceIdDataProvider.mapGendersToDeviceIds(
                        (AtDeviceIdDataProvider) first,
                        (String) second,
                        (Pair) obj
                );
            case 9:
                // Cases 9, 11, 17, 18 and 21 all capture a provider and a byte array and receive a
                // List; only the target method differs.
                return AtDeviceRequestProvider.isAdvertisementNameSet(
                        (AtDeviceRequestProvider) first,
                        (byte[]) second,
                        (List) obj
                );
            case 10:
                return RpcDeviceDataProvider.applySystemInfo(
                        (RpcDeviceDataProvider) first,
                        (DeviceInfo) second,
                        (SysInfo) obj
                );
            case 11:
                return AtAutoEqRequestProvider.isAutomaticEqSetSuccess(
                        (AtAutoEqRequestProvider) first,
                        (byte[]) second,
                        (List) obj
                );
            case 12:
                return EqApiFacade.selectPresetAfterValidation(
                        (EqApiFacade) first,
                        (PresetIndex) second,
                        (List) obj
                );
            case 13:
                // The constructor takes Object, so an int passed as second is autoboxed to the
                // Integer this cast needs.
                return LorvevelFotaProvider.applyFirmware(
                        (LorvevelFotaProvider) first,
                        (Integer) second,
                        (FotaStatus) obj
                );
            case 14:
                // This is the only case whose argument reaches the target without a cast, so a
                // value of any type, or null, is forwarded.
                return FotaApiFacade.getOrCreateFotaObservable(
                        (FotaApiFacade) first,
                        (FotaSettings) second,
                        obj
                );
            case 15:
                // Cases 15 and 16 use the same side tone data source. Case 15 captures a Gain and
                // receives an Integer, and case 16 captures an Integer and receives a Double, so
                // the Integer swaps position between them.
                return RpcSideToneDataSource.applySideToneGainLocal(
                        (RpcSideToneDataSource) first,
                        (Gain) second,
                        (Integer) obj
                );
            case 16:
                return RpcSideToneDataSource.toRelativeGain(
                        (RpcSideToneDataSource) first,
                        (Integer) second,
                        (Double) obj
                );
            case 17:
                return AtDiracProvider.isSet3DStatusSuccess(
                        (AtDiracProvider) first,
                        (byte[]) second,
                        (List) obj
                );
            case 18:
                return AtLatencyRequestProvider.isStateUpdateSuccessful(
                        (AtLatencyRequestProvider) first,
                        (byte[]) second,
                        (List) obj
                );
            case 19:
                return DiracSetStateUseCase.sendSetState(
                        (DiracSetStateUseCase) first,
                        (State) second,
                        (Integer) obj
                );
            // Both captured values are plain entities with no provider, and the invoked argument
            // must be a Pair.
            case 20:
                return UiMockDataProvider.matchesKeyGesturePair(
                        (Key) first,
                        (Gesture) second,
                        (Pair) obj
                );
            case 21:
                return AtSingleSideModeRequestProvider.checkSetSingleSideModeStatus(
                        (AtSingleSideModeRequestProvider) first,
                        (byte[]) second,
                        (List) obj
                );
            case 22:
                // Captures an RxJava SingleEmitter next to the data source, and the received Set
                // is forwarded with it.
                return GaiaUiDataSourceImpl.emitGestureContexts(
                        (GaiaUiDataSourceImpl) first,
                        (SingleEmitter) second,
                        (Set) obj
                );
            case 23:
                // Unlike case 19, which casts to the imported third-party State, this case uses
                // the common model State; both cases receive an Integer.
                return CalibrationApiRpcImpl.fetchSetCalibration(
                        (CalibrationApiRpcImpl) first,
                        (com.rentenia.sdk.android.api.model.common.State) second,
                        (Integer) obj
                );
            case 24:
                // The argument must be a java.lang.Long; an Integer would fail this cast.
                return ConnectionProviderImpl.isConnectedOnTick(
                        (ConnectionProviderImpl) first,
                        (BluetoothDevice) second,
                        (Long) obj
                );
            case 25:
                // The argument is kotlin.Unit and carries no data, so the captured Integer is the
                // only input besides the manager.
                return DeviceCollectionManagerImpl.clearOtherDevicesFunction(
                        (DeviceCollectionManagerImpl) first,
                        (Integer) second,
                        (Unit) obj
                );
            case 26:
                // Cases 26 and 27 both capture the device interactor. Case 26 pairs a FeatureType
                // with a SemVer argument, and case 27 pairs a ConnectionState with an Api
                // argument.
                return DeviceInteractorImpl.isFeatureAvailableFor(
                        (DeviceInteractorImpl) first,
                        (FeatureType) second,
                        (SemVer) obj
                );
            case 27:
                return DeviceInteractorImpl.reinitApi(
                        (DeviceInteractorImpl) first,
                        (ConnectionState) second,
                        (Api) obj
                );
            case 28:
                // Captures a List and receives a ClearableDeviceInteractor. The default case casts
                // first to a List and second to an interactor as well, but captures both.
                return DeviceResolverImpl.checkRenteniaOrNoFlow(
                        (DeviceResolverImpl) first,
                        (List) second,
                        (ClearableDeviceInteractor) obj
                );
            default:
                // Reached for every selector outside 0 to 28, for example 29 or -1. No provider is
                // captured, and the argument is the model DeviceInfo, not the domain DeviceInfo
                // used in cases 5, 6 and 10.
                return DeviceResolverImpl.findConfigForInfo(
                        (List) first,
                        (ClearableDeviceInteractor) second,
                        (com.rentenia.sdk.android.api.model.device.DeviceInfo) obj
                );
        }
    }
}
