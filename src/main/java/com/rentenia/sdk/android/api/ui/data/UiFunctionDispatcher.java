/*
 * One object type serves as many RxJava map callbacks and one filter callback. The caller builds
 * it with an integer kind and a Function1 payload. apply uses the kind to choose a static mapper
 * in UiRequestDataProvider, the race and Gaia providers, GaiaUiDataSourceImpl, UiDataSource,
 * VoiceDataProvider or CalibrationApiRpcImpl, passing the payload and the stream item. Both fields
 * are fixed at construction, so an instance carries no mutable state.
 */
package com.rentenia.sdk.android.api.ui.data;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;



import com.rentenia.sdk.android.api.feature.feature.CallbackDispatcher;
import com.rentenia.sdk.android.api.ui.data.lorvevel.CustomRaceUiRequestDataProvider;
import com.rentenia.sdk.android.api.ui.data.lorvevel.RaceErrorFunction;
import com.rentenia.sdk.android.api.ui.data.lorvevel.RaceUiDataProvider;
import com.rentenia.sdk.android.api.ui.data.lorvevel.RequestMapperFunction;
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataProvider;
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataProviderListFunction;
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataSourceImpl;
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataSourceMapper;
import com.rentenia.sdk.android.api.ui.data.gaia.StaticDispatchFunction;
import com.rentenia.sdk.android.api.ui.feature.datasource.common.IndexedDataSourceAction;
import com.rentenia.sdk.android.api.ui.feature.datasource.common.UiDataSource;
import com.rentenia.sdk.android.api.voice.data.VoiceDataProvider;
import com.rentenia.sdk.android.calibration.impl.rpc.CalibrationApiRpcImpl;
import com.rentenia.sdk.android.calibration.impl.rpc.CalibrationRpcFunction;

import kotlin.jvm.functions.Function1;

// Routes apply/test calls to the static callback selected by kind, passing the wrapped function along.
public final class UiFunctionDispatcher implements Function, Predicate {
    /**
     * Selects the target in apply. Values 0 to 27 each have a case of their own.
     */
    public final int kind;
    /**
     * Passed as the first argument to the chosen mapper. Many cases cast it to a narrower
     * interface, so its runtime type must match the kind, or apply throws ClassCastException.
     */
    public final Function1 function;

    public UiFunctionDispatcher(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object o) {
        int kind = this.kind;
        Function1 function = this.function;
        // For example, kind 9 casts function to GaiaUiDataProviderListFunction and returns
        // GaiaUiDataProvider.mapGaiaList(function, o). Kind 10 passes the same field uncast to
        // mapViewportContent.
        switch (kind) {
            case 0:
                return UiRequestDataProvider.mapEventResponse(function, o);
            case 1:
                return UiRequestDataProvider.mapGestureResponse(function, o);
            case 2:
                return UiRequestDataProvider.mapKeyResponse(function, o);
            case 3:
                // Kinds 3 and 8 both require a CallbackDispatcher but route to different
                // providers.
                return CustomRaceUiRequestDataProvider.mapCallbackResult((CallbackDispatcher) function, o);
            case 4:
                return CustomRaceUiRequestDataProvider.mapRaceRequest((RequestMapperFunction) function, o);
            case 5:
                // Kind 5 requires a UiRequestListFunction, the list-lookup adapter in this
                // package.
                return RaceUiDataProvider.mapGestureList((UiRequestListFunction) function, o);
            case 6:
                return RaceUiDataProvider.mapRaceResponse((RaceErrorFunction) function, o);
            case 7:
                return RaceUiDataProvider.mapRaceError((RaceErrorFunction) function, o);
            case 8:
                return GaiaUiDataProvider.mapCallbackResult((CallbackDispatcher) function, o);
            case 9:
                return GaiaUiDataProvider.mapGaiaList((GaiaUiDataProviderListFunction) function, o);
            case 10:
                return GaiaUiDataProvider.mapViewportContent(function, o);
            case 11:
                return GaiaUiDataProvider.mapGaiaResponse((GaiaUiDataProviderListFunction) function, o);
            case 12:
                return GaiaUiDataSourceImpl.mapEventPacket(function, o);
            case 13:
                return GaiaUiDataSourceImpl.mapGesturePacket(function, o);
            case 14:
                return GaiaUiDataSourceImpl.mapKeyPacket(function, o);
            case 15:
                return GaiaUiDataSourceImpl.mapDataSource((GaiaUiDataSourceMapper) function, o);
            case 16:
                return GaiaUiDataSourceImpl.mapStatusPacket(function, o);
            case 17:
                return GaiaUiDataSourceImpl.mapStaticResult((StaticDispatchFunction) function, o);
            case 18:
                // Kinds 18 to 23 all require an IndexedDataSourceAction and differ only in which
                // UiDataSource mapper receives it.
                return UiDataSource.mapEvents((IndexedDataSourceAction) function, o);
            case 19:
                return UiDataSource.mapGestures((IndexedDataSourceAction) function, o);
            case 20:
                return UiDataSource.mapKeys((IndexedDataSourceAction) function, o);
            case 21:
                return UiDataSource.mapSides((IndexedDataSourceAction) function, o);
            case 22:
                return UiDataSource.mapSettings((IndexedDataSourceAction) function, o);
            case 23:
                return UiDataSource.mapDefaults((IndexedDataSourceAction) function, o);
            case 24:
                return VoiceDataProvider.mapVoiceResponse(function, o);
            case 25:
                return VoiceDataProvider.mapVoiceSettings(function, o);
            case 26:
                return CalibrationApiRpcImpl.mapCalibrationResponse((CalibrationRpcFunction) function, o);
            case 27:
                return CalibrationApiRpcImpl.mapCalibrationResult((CalibrationRpcFunction) function, o);
            // Reached for kind 28 and for any value outside 0 to 27, including negatives. All of
            // these require a CalibrationRpcFunction.
            default:
                return CalibrationApiRpcImpl.mapCalibrationStatus((CalibrationRpcFunction) function, o);
        }
    }

    /**
     * Does not read kind. Every instance used as a filter casts function to StaticDispatchFunction
     * and delegates to the calibration response matcher, so predicate use needs a function of that
     * type.
     */
    @Override
    public boolean test(Object o) {
        return CalibrationApiRpcImpl.matchesCalibrationResponse((StaticDispatchFunction) function, o);
    }
}
