package com.rentenia.sdk.android.api.thirdParty.usecase;

import function.Mapper2;
import function.Predicate2;

import com.rentenia.sdk.android.api.ui.data.GestureRequestDataProvider;
import com.rentenia.sdk.android.api.ui.data.lorvevel.CustomRaceUiRequestDataProvider;
import com.rentenia.sdk.android.api.ui.feature.datasource.common.GestureDataSource;
import com.rentenia.sdk.android.api.ui.feature.datasource.common.SingleSideModeDataSource;
import com.rentenia.sdk.android.api.ui.feature.datasource.common.UiDataSource;
import com.rentenia.sdk.android.api.voice.data.VoiceDataProvider;
import com.rentenia.sdk.android.api.voice.feature.domain.common.VoiceControlDataSource;
import com.rentenia.sdk.android.calibration.impl.rpc.CalibrationApiRpcImpl;
import com.rentenia.sdk.android.devices.interactor.DeviceInteractorImpl;
import com.rentenia.sdk.android.rtp.RtpSession;
import com.rentenia.sdk.android.transport.bytearray.ByteArrayTransport;
import com.rentenia.sdk.android.transport.requestor.DataRequestor;

import kotlin.jvm.functions.Function1;

/**
 * One class serves as both a mapper and a predicate; the selector given at construction picks the
 * target, so each number must stay tied to its call site.
 */
public final class FunctionDispatcher implements Mapper2, Predicate2 {
    public final int selector;
    public final Function1 function;

    /**
     * The selector is fixed for the object's lifetime, so a different operation needs a new
     * dispatcher rather than a reused instance.
     */
    public FunctionDispatcher(int i, Function1 function1) {
        this.selector = i;
        this.function = function1;
    }

    @Override // function.Mapper2
    public Object apply(Object p0) {
        // Selectors 3 and 18 are predicate-only and have no case here, so apply() with them, or
        // with 27 or any number above 28, falls to applyCreateObservableFunction.
        switch (this.selector) {
            case 0:
                return MimiSetPartnerPresetUseCase.applyFunction(this.function, p0);
            case 1:
                return MimiSetPartnerStateUseCase.applyFunction(this.function, p0);
            case 2:
                return MimiSetPartnerUserIdUseCase.applyFunction(this.function, p0);
            case 4:
                return GestureRequestDataProvider.mapCalibrationEvent(this.function, p0);
            case 5:
                return CustomRaceUiRequestDataProvider.invokeUiResponseMapper(this.function, p0);
            case 6:
                return GestureDataSource.invokeGesturesStateMapper(this.function, p0);
            case 7:
                return GestureDataSource.invokeGestureCalibrationMapper(this.function, p0);
            case 8:
                return GestureDataSource.invokeObserveCalibrationMapper(this.function, p0);
            case 9:
                return SingleSideModeDataSource.invokeSingleSideModeMapper(this.function, p0);
            case 10:
                return UiDataSource.invokeUiStateMapper(this.function, p0);
            case 11:
                return UiDataSource.invokeUiEventMapper(this.function, p0);
            case 12:
                return VoiceDataProvider.invokeVoiceStateMapper(this.function, p0);
            case 13:
                return VoiceDataProvider.invokeVoiceModeMapper(this.function, p0);
            case 14:
                return VoiceDataProvider.invokeVoiceEventMapper(this.function, p0);
            case 15:
                return VoiceDataProvider.invokeVoiceSettingsMapper(this.function, p0);
            case 16:
                return VoiceDataProvider.invokeVoiceStatusMapper(this.function, p0);
            case 17:
                return VoiceDataProvider.invokeVoiceResponseMapper(this.function, p0);
            case 19:
                return VoiceDataProvider.invokeVoiceConfigMapper(this.function, p0);
            case 20:
                return VoiceDataProvider.invokeVoiceAvailabilityMapper(this.function, p0);
            case 21:
                return VoiceControlDataSource.mapVoiceMode(this.function, p0);
            case 22:
                return VoiceControlDataSource.mapVoiceStreamState(this.function, p0);
            case 23:
                return VoiceControlDataSource.mapVoiceState(this.function, p0);
            case 24:
                return CalibrationApiRpcImpl.invokeCalibrationEventMapper(this.function, p0);
            case 25:
                return DeviceInteractorImpl.applyFeatureList(this.function, p0);
            case 26:
                return RtpSession.RtpStream.mapToRtpData(this.function, p0);
            case 28:
                return DataRequestor.applySocketCreationFunction(this.function, p0);
            // Example: selector 27 has no case, so apply() calls applyCreateObservableFunction,
            // the same target as 29.
            default:
                return DataRequestor.applyCreateObservableFunction(this.function, p0);
        }
    }

    @Override // function.Predicate2
    public boolean test(Object p0) {
        // Only 3 and 18 have their own predicate; every other selector, mapper numbers included,
        // reaches ByteArrayTransport.testPredicate.
        switch (this.selector) {
            case 3:
                return GestureRequestDataProvider.isCalibrationStateEvent(this.function, p0);
            case 18:
                return VoiceDataProvider.testVoicePredicate(this.function, p0);
            default:
                return ByteArrayTransport.testPredicate(this.function, p0);
        }
    }
}
