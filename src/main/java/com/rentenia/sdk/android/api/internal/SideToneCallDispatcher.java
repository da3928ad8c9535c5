package com.rentenia.sdk.android.api.internal;

import mapping.BiMapper;
import mapping.Mapper2;

import app.constants.ComposeSwitchLambda;

import carrier.Carrier;

import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.AncFilterInvoker;
import com.rentenia.sdk.android.api.feature.data.at.AtDataInvoker;
import com.rentenia.sdk.android.api.feature.feature.FeatureInvoker;
import com.rentenia.sdk.android.api.sidetone.feature.SideToneTransportRepository;
import com.rentenia.sdk.android.api.sidetone.feature.domain.RaceSideToneDataSource;
import com.rentenia.sdk.android.api.sidetone.feature.domain.RpcSideToneDataSource;
import com.rentenia.sdk.android.api.sidetone.feature.domain.SideToneDomainInvoker;
import com.rentenia.sdk.android.api.system.feature.impl.system.SystemApiImpl;
import com.rentenia.sdk.android.api.thirdParty.feature.domain.dirac.DiracAtDataSource;
import com.rentenia.sdk.android.api.thirdParty.usecase.DiracGetStateInvoker;
import com.rentenia.sdk.android.api.thirdParty.usecase.DiracGetStateUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.DiracSetStateUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetIntensityInvoker;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetIntensityUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetStateInvoker;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetStateUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetUserIdInvoker;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetUserIdUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetVersionUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetVersionInvoker;
import com.rentenia.sdk.android.api.ui.data.UiRequestCallbackInvoker;
import com.rentenia.sdk.android.api.ui.data.UiRequestDataProvider;
import com.rentenia.sdk.android.api.ui.data.UiRequestInvoker;

// Routes a mapping call to one of several static handlers, chosen by selector.
public final class SideToneCallDispatcher implements Mapper2, BiMapper {
    /**
     * Its runtime type must match the cast made by the case for selector; a mismatch only surfaces
     * as ClassCastException when apply or combine runs.
     */
    public final Carrier source;
    public final int selector;

    /**
     * Both fields are final, so an instance keeps one route for its whole lifetime; a different
     * route needs a new dispatcher.
     */
    public SideToneCallDispatcher(Carrier carrier, int i) {
        selector = i;
        source = carrier;
    }

    /**
     * Each call casts source afresh and nothing is checked at construction, so pairing selector
     * with the right carrier type is up to the caller.
     */
    @Override
    public final Object apply(Object obj) {
        int i = selector;
        Carrier carrier = source;
        // Selector 1 has no case, so it, every negative value and anything above 28 take the
        // default and need a UiRequestInvoker carrier.
        switch (i) {
            case 0:
                return ApiTransportImpl.applyTransportInvoker((ApiTransportInvoker) carrier, obj);
            case 2:
                return RaceSideToneDataSource.mapAtData((AtDataInvoker) carrier, obj);
            case 3:
                return RaceSideToneDataSource.mapFeature((FeatureInvoker) carrier, obj);
            case 4:
                return RpcSideToneDataSource.mapSideToneResponse((SideToneDomainInvoker) carrier, obj);
            case 5:
                return RpcSideToneDataSource.mapSideToneRequest((SideToneDomainInvoker) carrier, obj);
            case 6:
                return RpcSideToneDataSource.mapAncFilterResponse((AncFilterInvoker) carrier, obj);
            case 7:
                return RpcSideToneDataSource.mapSideToneInfo((SideToneDomainInvoker) carrier, obj);
            case 8:
                return RpcSideToneDataSource.mapAtData((AtDataInvoker) carrier, obj);
            case 9:
                return RpcSideToneDataSource.mapAncFilterRequest((AncFilterInvoker) carrier, obj);
            case 10:
                return SystemApiImpl.mapFeature((FeatureInvoker) carrier, obj);
            case 11:
                return DiracAtDataSource.mapFeature((FeatureInvoker) carrier, obj);
            // Selectors 12–13 and 16–23 come in pairs sharing one invoker type: the even selector
            // maps the response, the odd one maps the result.
            case 12:
                return DiracGetStateUseCase.mapStateResponse((DiracGetStateInvoker) carrier, obj);
            case 13:
                return DiracGetStateUseCase.mapStateResult((DiracGetStateInvoker) carrier, obj);
            case 14:
                return DiracSetStateUseCase.mapFeature((FeatureInvoker) carrier, obj);
            case 15:
                return DiracSetStateUseCase.mapAncFilter((AncFilterInvoker) carrier, obj);
            case 16:
                return MimiGetIntensityUseCase.mapIntensityResponse((MimiGetIntensityInvoker) carrier, obj);
            case 17:
                return MimiGetIntensityUseCase.mapIntensityResult((MimiGetIntensityInvoker) carrier, obj);
            case 18:
                return MimiGetStateUseCase.mapStateResponse((MimiGetStateInvoker) carrier, obj);
            case 19:
                return MimiGetStateUseCase.mapStateResult((MimiGetStateInvoker) carrier, obj);
            case 20:
                return MimiGetUserIdUseCase.mapUserIdResponse((MimiGetUserIdInvoker) carrier, obj);
            case 21:
                return MimiGetUserIdUseCase.mapUserIdResult((MimiGetUserIdInvoker) carrier, obj);
            case 22:
                return MimiGetVersionUseCase.mapVersionResponse((MimiGetVersionInvoker) carrier, obj);
            case 23:
                return MimiGetVersionUseCase.mapVersionResult((MimiGetVersionInvoker) carrier, obj);
            // Selectors 24–26 and the default share UiRequestInvoker, while 27–28 need
            // UiRequestCallbackInvoker instead.
            case 24:
                return UiRequestDataProvider.mapRequest((UiRequestInvoker) carrier, obj);
            case 25:
                return UiRequestDataProvider.mapResponse((UiRequestInvoker) carrier, obj);
            case 26:
                return UiRequestDataProvider.mapResult((UiRequestInvoker) carrier, obj);
            case 27:
                return UiRequestDataProvider.mapCallbackRequest((UiRequestCallbackInvoker) carrier, obj);
            case 28:
                return UiRequestDataProvider.mapCallbackResponse((UiRequestCallbackInvoker) carrier, obj);
            default:
                return UiRequestDataProvider.mapValue((UiRequestInvoker) carrier, obj);
        }
    }

    /**
     * combine ignores selector entirely, so any instance used as a BiMapper must hold a
     * ComposeSwitchLambda carrier, whatever its selector.
     */
    @Override
    public final Object combine(Object obj, Object obj2) {
        return SideToneTransportRepository.combine((ComposeSwitchLambda) source, obj, obj2);
    }
}
