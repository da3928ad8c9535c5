package com.rentenia.sdk.android.api.audio.feature.domain.anc;

import rx.Mapper2;
import rx.Predicate2;

import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.AncFilterCommonDataSource;
import com.rentenia.sdk.android.api.audio.feature.domain.ancGain.AncGainCommonDataSource;
import com.rentenia.sdk.android.api.audio.feature.domain.hearingChange.HearingChangeDataSource;
import com.rentenia.sdk.android.api.audio.feature.domain.outputMode.AudioOutputModeApiImpl;
import com.rentenia.sdk.android.api.audio.feature.domain.transparency.TransparencyDataSource;
import com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain.TransparencyGainDataSource;
import com.rentenia.sdk.android.api.audio.feature.domain.transparencyPreset.TransparencyPresetDataSource;
import com.rentenia.sdk.android.api.automute.feature.dataSource.AutoMuteDataSource;
import com.rentenia.sdk.android.api.bass.feature.domain.BassAtDataSource;
import com.rentenia.sdk.android.api.bass.feature.domain.BassRpcDataSource;
import com.rentenia.sdk.android.api.customCommand.feature.domain.CustomCommandApiDataSource;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.LorvevelDeviceDataProvider;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.custom.LorvevelCustomDeviceDataProvider;
import com.rentenia.sdk.android.api.device.data.device.at.AtDeviceDataProvider;
import com.rentenia.sdk.android.api.device.data.device.at.AtDeviceIdDataProvider;
import com.rentenia.sdk.android.api.device.feature.dataSource.CallStateDataSource;
import com.rentenia.sdk.android.api.device.feature.dataSource.DeviceDataSource;
import com.rentenia.sdk.android.api.device.feature.dataSource.DeviceInfoDataSource;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches a mapping call, chosen by selector, to the matching data source function.
 */
public final class SelectorFunctionAdapter implements Mapper2, Predicate2 {
    /**
     * Fixed at construction and picks the branch in apply(); test() never reads it.
     */
    public final int selector;

    /**
     * Passed unchanged to the chosen static helper; this class never invokes it itself.
     */
    public final kotlin.jvm.functions.Function1 function;

    /**
     * Stores both values without checks; any selector is accepted here and only matters when
     * apply() runs.
     */
    public SelectorFunctionAdapter(int selector, Function1 function) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public Object apply(Object state) {
        // Every branch returns, so the order of the cases does not matter and the default placed
        // mid-list never falls through.
        switch (selector) {
            case 0:
                return AncDataSource.invokeGetANCStateMapper(
                        function, state
                );
            case 18:
                return LorvevelDeviceDataProvider.invokeMapper(
                        function, state
                );
            case 24:
                return DeviceDataSource.mapEarbudsStatus(
                        function, state
                );
            case 25:
                return DeviceDataSource.mapDeviceName(
                        function, state
                );
            case 26:
                return DeviceDataSource.mapDeviceLocation(
                        function, state
                );
            case 27:
                return DeviceInfoDataSource.invokeObservedBatteryStatusMapper(
                        function, state
                );
            case 28:
                return DeviceInfoDataSource.invokeBatteryStatusMapper(
                        function, state
                );
            // Handles every selector without its own case. That is 19, anything above 28, and
            // negatives. All of them reach the device-info mapper, so an unknown selector gives no
            // error.
            default:
                return DeviceInfoDataSource.invokeDeviceInfoMapper(
                        function, state
                );
            case 22:
                return AtDeviceIdDataProvider.applyGenderPair(
                        function, state
                );
            case 23:
                return CallStateDataSource.mapCallState(
                        function, state
                );
            case 20:
                return LorvevelCustomDeviceDataProvider.applyBatteryStatusFunction(
                        function, state
                );
            case 21:
                return AtDeviceDataProvider.applyDeviceNameMapper(
                        function, state
                );
            case 16:
                return CustomCommandApiDataSource.mapObservedCommand(
                        function, state
                );
            case 17:
                return CustomCommandApiDataSource.mapSentCommand(
                        function, state
                );
            case 14:
                return BassRpcDataSource.mapStateResult(
                        function, state
                );
            case 15:
                return BassRpcDataSource.mapBassStateResult(
                        function, state
                );
            case 12:
                return BassAtDataSource.mapStateResult(
                        function, state
                );
            case 13:
                return BassAtDataSource.mapBassStateResult(
                        function, state
                );
            case 10:
                return AutoMuteDataSource.applyMuteStateMapper(
                        function, state
                );
            case 11:
                return AutoMuteDataSource.applySoundIconStateMapper(
                        function, state
                );
            case 9:
                return AutoMuteDataSource.applyStateMapper(
                        function, state
                );
            case 7:
                return TransparencyPresetDataSource.mapATOnMusic(
                        function, state
                );
            case 8:
                return TransparencyPresetDataSource.mapATOnCall(
                        function, state
                );
            case 5:
                return TransparencyDataSource.mapTransparencyState(
                        function, state
                );
            case 6:
                return TransparencyGainDataSource.mapTransparencyGain(
                        function, state
                );
            case 3:
                return HearingChangeDataSource.mapHearingChange(
                        function, state
                );
            case 4:
                return AudioOutputModeApiImpl.mapOutputMode(
                        function, state
                );
            case 1:
                return AncFilterCommonDataSource.invokeMapper(
                        function, state
                );
            case 2:
                return AncGainCommonDataSource.invokeFilterMapper(
                        function, state
                );
        }

    }

    /**
     * Calls the same predicate helper whatever the selector is, so the selector only affects
     * apply().
     */
    @Override
    public boolean test(Object param) {
        return LorvevelCustomDeviceDataProvider.applyBooleanPredicate(
                function, param
        );
    }
}
