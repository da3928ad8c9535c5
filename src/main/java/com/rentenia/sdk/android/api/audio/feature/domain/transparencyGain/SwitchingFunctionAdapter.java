package com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain;

import Au.o_2;
import Au.p_2;

import app.constants.DispatchLambda;

import app.media4.HearingInfoSink;

import app.dashboard.ProviderMapFunction;

import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.AncFilterLambda;
import com.rentenia.sdk.android.api.automute.data.atProvider.AutoMuteRequestDataProvider;
import com.rentenia.sdk.android.api.bass.data.BassDataLambda;
import com.rentenia.sdk.android.api.bass.data.BassRequestDataProvider;
import com.rentenia.sdk.android.api.bass.data.rpc.RpcBassDataProvider;
import com.rentenia.sdk.android.api.bass.data.rpc.RpcBassLambda;
import com.rentenia.sdk.android.api.bass.data.rpc.RpcBassResultLambda;
import com.rentenia.sdk.android.api.device.DeviceApiFacade;
import com.rentenia.sdk.android.api.device.DeviceLambda;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.LorvevelDeviceDataProvider;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.LorvevelLambda;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.LorvevelResultLambda;

import kotlin.jvm.functions.Function1;

// Routes apply/test to one of several static mapping helpers chosen by the selector.
public final class SwitchingFunctionAdapter implements o_2, p_2 {
    /**
     * Fixed at construction, this picks the branch in apply() and never changes.
     */
    public final int selector;
    /**
     * Must be the lambda type that its selector's branch casts to, or apply() throws
     * ClassCastException.
     */
    public final Function1 target;

    /**
     * The selector value and the target's concrete type must agree, but nothing checks this here.
     */
    public SwitchingFunctionAdapter(int elementSelector, Function1 targetReference) {
        this.selector = elementSelector;
        this.target = targetReference;
    }

    @Override
    public Object apply(Object obj) {
        // Selectors 0-2 go to transparency gain, 3-6 to auto-mute, 7-20 to bass, 21-26 to device
        // names and ids, and the rest to Lorvevel. Selector 9 has no case, so it falls to default,
        // as does any negative value or anything above 28.
        switch (this.selector) {
            case 0:
                return TransparencyGainRpcDataSource.mapSetTransparencyGainResult((AncFilterLambda) this.target, obj);
            case 1:
                return TransparencyGainRpcDataSource.mapHearingTransparencyGain((HearingInfoSink) this.target, obj);
            case 2:
                return TransparencyGainRpcDataSource.mapTransparencyGainOutput((AncFilterLambda) this.target, obj);
            case 3:
                return AutoMuteRequestDataProvider.mapSoundIconState((ProviderMapFunction) this.target, obj);
            case 4:
                return AutoMuteRequestDataProvider.mapMuteState((ProviderMapFunction) this.target, obj);
            case 5:
                return AutoMuteRequestDataProvider.mapActiveState((ProviderMapFunction) this.target, obj);
            case 6:
                return AutoMuteRequestDataProvider.mapMuteInterval((ProviderMapFunction) this.target, obj);
            case 7:
                return BassRequestDataProvider.invokeBassStateMapper((BassDataLambda) this.target, obj);
            case 8:
                return BassRequestDataProvider.invokeBassPercentMapper((BassDataLambda) this.target, obj);
            case 10:
                return BassRequestDataProvider.invokeBassLevelMapper((BassDataLambda) this.target, obj);
            case 11:
                return RpcBassDataProvider.mapObservedBassState((RpcBassResultLambda) this.target, obj);
            case 12:
                return RpcBassDataProvider.mapBassStateResult((RpcBassLambda) this.target, obj);
            case 13:
                return RpcBassDataProvider.mapSetBassPercent((DispatchLambda) this.target, obj);
            case 14:
                return RpcBassDataProvider.mapBassConfig((RpcBassLambda) this.target, obj);
            case 15:
                return RpcBassDataProvider.mapSetBassState((RpcBassLambda) this.target, obj);
            case 16:
                return RpcBassDataProvider.mapBassLevel((RpcBassLambda) this.target, obj);
            case 17:
                return RpcBassDataProvider.mapSetBassLevel((RpcBassLambda) this.target, obj);
            case 18:
                return RpcBassDataProvider.mapObserveBass((RpcBassLambda) this.target, obj);
            case 19:
                return RpcBassDataProvider.mapBassPercent((RpcBassLambda) this.target, obj);
            case 20:
                return RpcBassDataProvider.mapBassPercentValue((RpcBassResultLambda) this.target, obj);
            case 21:
                return DeviceApiFacade.applyNameMapper((ProviderMapFunction) this.target, obj);
            case 22:
                return DeviceApiFacade.applyDeviceInfoMapper((DeviceLambda) this.target, obj);
            case 23:
                return DeviceApiFacade.applyStringMapper((ProviderMapFunction) this.target, obj);
            case 24:
                return DeviceApiFacade.applyDeviceNameMapper((ProviderMapFunction) this.target, obj);
            case 25:
                return DeviceApiFacade.applyDeviceIdListMapper((ProviderMapFunction) this.target, obj);
            case 26:
                return DeviceApiFacade.applyIdListMapper((ProviderMapFunction) this.target, obj);
            case 27:
                return LorvevelDeviceDataProvider.mapResult((LorvevelLambda) this.target, obj);
            case 28:
                return LorvevelDeviceDataProvider.mapResponse((LorvevelResultLambda) this.target, obj);
            // This is the catch-all: every unmatched selector reaches mapValue with its target
            // cast to LorvevelLambda.
            default:
                return LorvevelDeviceDataProvider.mapValue((LorvevelLambda) this.target, obj);
        }
    }

    /**
     * Ignores the selector and always casts target to BassDataLambda, so an adapter built with
     * another lambda type throws here.
     */
    @Override
    public boolean test(Object obj) {
        return BassRequestDataProvider.invokeBassDataFilter((BassDataLambda) this.target, obj);
    }
}
