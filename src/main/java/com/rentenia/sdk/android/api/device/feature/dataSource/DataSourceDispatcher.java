/*
 * Adapts one RxJava Function and Predicate object to many different static mapping helpers, so a
 * single class can serve many streams. A caller fixes the branch once by passing kind and a Kotlin
 * Function1 to the constructor. apply then forwards that same Function1, together with each
 * incoming item, to the helper chosen by kind and returns whatever that helper produces. test
 * ignores kind and always forwards to one boolean helper. Instances hold no mutable state, only
 * the two final fields.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import com.rentenia.sdk.android.api.equalizer.data.protocol.EqRequestDataProvider;
import com.rentenia.sdk.android.api.equalizer.data.protocol.rpc.RpcEqRequestDataProvider;
import com.rentenia.sdk.android.api.equalizer.feature.domain.AutoEqDataSource;
import com.rentenia.sdk.android.api.equalizer.feature.domain.GeneralEqDataSource;
import com.rentenia.sdk.android.api.equalizer.feature.domain.ObserveTrackDataSource;
import com.rentenia.sdk.android.api.feature.data.at.AtFeatureRequestDataProvider;
import com.rentenia.sdk.android.api.fota.feature.checkStatus.CheckStatusDataSource;
import com.rentenia.sdk.android.api.fota.feature.di.FotaApiModule;
import com.rentenia.sdk.android.api.fota.feature.fota.FotaDataSource;
import com.rentenia.sdk.android.api.spatialAudio.domain.SpatialAudioRpcDataSource;
import com.rentenia.sdk.android.api.spatialAudio.usecase.GetSpatialModeUseCase;
import com.rentenia.sdk.android.api.spatialAudio.usecase.ObserveSpatialModeUseCase;
import com.rentenia.sdk.android.api.spatialAudio.usecase.SetSpatialModeUseCase;
import com.rentenia.sdk.android.api.system.data.rpc.SoundIconRpcDataProvider;
import com.rentenia.sdk.android.api.system.feature.impl.system.SystemApiImpl;
import com.rentenia.sdk.android.api.thirdParty.feature.domain.mimi.MimiDataSource;
import com.rentenia.sdk.android.api.thirdParty.feature.latency.LatencyDataSource;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiDeleteAgentProfileUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiDeletePartnerProfileUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentIntensityUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentPresetUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentStateUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentUserIdUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerIntensityUseCase;

import kotlin.jvm.functions.Function1;

/**
 * Routes each mapping call to the helper selected by {@code kind}.
 */
public final class DataSourceDispatcher implements Function, Predicate {

    /**
     * Kotlin function passed unchanged to whichever helper runs; the dispatcher never calls it
     * itself, so its argument and result types are set by that helper and by the code that built
     * this instance.
     */
    public final Function1 mapper;
    /**
     * Branch selector read on every apply call; because it is final, one instance is tied to one
     * helper for its whole life. Values 0 to 8 and 10 to 28 each have their own case.
     */
    public final int kind;

    /**
     * Nothing is checked here: a null mapper or an unlisted kind is accepted and only shows up
     * once apply or test runs.
     */
    public DataSourceDispatcher(int kind, Function1 mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public Object apply(Object obj) {
        // Example: an instance built with kind 13 sends every item to FotaDataSource.mapProgress,
        // and one built with kind 5 sends every item to GeneralEqDataSource.mapEqState.
        switch (kind) {
            case 0:
                return MultipointDataSource.invokeStateMapper(mapper, obj);
            case 1:
                return TwsDataSource.invokeTwsModeMapper(mapper, obj);
            case 2:
                return EqRequestDataProvider.toActiveState(mapper, obj);
            case 3:
                return RpcEqRequestDataProvider.invokeEqInfoFunction(mapper, obj);
            case 4:
                return AutoEqDataSource.mapAutomaticEqState(mapper, obj);
            case 5:
                return GeneralEqDataSource.mapEqState(mapper, obj);
            case 6:
                return GeneralEqDataSource.mapActivePreset(mapper, obj);
            case 7:
                return GeneralEqDataSource.mapObservedEqState(mapper, obj);
            case 8:
                return ObserveTrackDataSource.mapTrackInfo(mapper, obj);
            case 10:
                return AtFeatureRequestDataProvider.applyListFunction(mapper, obj);
            case 11:
                return CheckStatusDataSource.applyStatusMapper(mapper, obj);
            case 12:
                return FotaApiModule.applyConnectionMapper(mapper, obj);
            case 13:
                return FotaDataSource.mapProgress(mapper, obj);
            case 14:
                return SpatialAudioRpcDataSource.mapObservedInfo(mapper, obj);
            case 15:
                return SpatialAudioRpcDataSource.mapInfo(mapper, obj);
            case 16:
                return GetSpatialModeUseCase.mapSpatialInfo(mapper, obj);
            case 17:
                return ObserveSpatialModeUseCase.mapSpatialInfo(mapper, obj);
            case 18:
                return SetSpatialModeUseCase.mapSetResponse(mapper, obj);
            case 19:
                return SoundIconRpcDataProvider.mapSoundIconMode(mapper, obj);
            case 20:
                return SystemApiImpl.mapDeviceLanguage(mapper, obj);
            case 21:
                return MimiDataSource.invokeStateFunction(mapper, obj);
            case 22:
                return LatencyDataSource.mapLatency(mapper, obj);
            case 23:
                return MimiDeleteAgentProfileUseCase.applyBooleanFunction(mapper, obj);
            case 24:
                return MimiDeletePartnerProfileUseCase.applyBooleanFunction(mapper, obj);
            case 25:
                return MimiSetAgentIntensityUseCase.toBooleanResult(mapper, obj);
            case 26:
                return MimiSetAgentPresetUseCase.toBooleanResult(mapper, obj);
            case 27:
                return MimiSetAgentStateUseCase.toBooleanResult(mapper, obj);
            case 28:
                return MimiSetAgentUserIdUseCase.toBooleanResult(mapper, obj);
            // Reached by every kind without its own case, including 9, negative values and
            // anything above 28, so all of them map through MimiSetPartnerIntensityUseCase.
            default:
                return MimiSetPartnerIntensityUseCase.applyFunction(mapper, obj);
        }
    }

    /**
     * Used when the instance acts as an RxJava Predicate, such as in a filter. Kind plays no part
     * here, so every instance gives the AtFeatureRequestDataProvider boolean result for its mapper
     * and the item.
     */
    @Override
    public boolean test(Object obj) {
        return AtFeatureRequestDataProvider.applyBooleanFunction(mapper, obj);
    }
}
