/*
 * Acts as one RxJava Function and Predicate whose integer kind picks which static method receives
 * the captured target and the incoming value. apply sends kinds 0, 1 and 3 to 6 to
 * CalibrationApiRpcImpl mappers, 7 to 10 to the spatial data provider, 12 to 14 to the connection,
 * custom-device and device-collection mappers, and 15 to 17, 19 to 28 and the default to
 * DeviceInteractorImpl. test has cases for kinds 2 and 11 and sends every other kind to
 * DeviceInteractorImpl.filterDeviceEvents. Both methods branch on the same kind, so calling the
 * one that has no case for that kind reaches its default branch.
 */
package com.rentenia.sdk.android.calibration.impl.rpc;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;



import com.rentenia.sdk.android.api.ui.data.gaia.StaticDispatchFunction;
import com.rentenia.sdk.android.device.dolby.data.rpc.DolbySpatialRpcDataProvider;
import com.rentenia.sdk.android.devices.interactor.ApiResultFunction;
import com.rentenia.sdk.android.devices.interactor.ConnectionProviderImpl;
import com.rentenia.sdk.android.devices.interactor.CustomDeviceInteractor;
import com.rentenia.sdk.android.devices.interactor.DeviceCollectionManagerImpl;
import com.rentenia.sdk.android.devices.interactor.DeviceInteractorFunction;
import com.rentenia.sdk.android.devices.interactor.DeviceInteractorImpl;

import kotlin.jvm.functions.Function1;

/* Shared mapper/predicate; kind selects the target call, target is the captured argument. */
public final class CalibrationRpcOperator implements Function, Predicate {
    public final int kind;
    /**
     * Passed as the first argument of the chosen method; its runtime type must match that branch's
     * cast, or the call throws ClassCastException.
     */
    public final Object target;

    public CalibrationRpcOperator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object o) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 2, 11 and 18 have no case here, so they, like any value below 0 or above 28, reach
        // mapApiResultState with the target cast to ApiResultFunction. For example, kind 6 with
        // target fn calls mapCalibrationEvents(fn, o).
        switch (kind) {
            case 0:
                return CalibrationApiRpcImpl.mapSetCalibration((CalibrationRpcFunction) target, o);
            case 1:
                return CalibrationApiRpcImpl.mapGetCalibration((CalibrationRpcFunction) target, o);
            case 3:
                return CalibrationApiRpcImpl.mapCalibrationState((CalibrationRpcFunction) target, o);
            case 4:
                return CalibrationApiRpcImpl.mapResetCalibration((CalibrationRpcFunction) target, o);
            // Unlike the other calibration kinds, kind 5 expects a plain Function1 target.
            case 5:
                return CalibrationApiRpcImpl.mapCalibrationSettings((Function1) target, o);
            case 6:
                return CalibrationApiRpcImpl.mapCalibrationEvents((CalibrationRpcFunction) target, o);
            case 7:
                // Kinds 7 and 10 need a StaticDispatchFunction target, while 8 and 9 take a plain
                // Function1.
                return DolbySpatialRpcDataProvider.mapSpatialState((StaticDispatchFunction) target, o);
            case 8:
                return DolbySpatialRpcDataProvider.mapSpatialResponse((Function1) target, o);
            case 9:
                return DolbySpatialRpcDataProvider.mapSpatialSettings((Function1) target, o);
            case 10:
                return DolbySpatialRpcDataProvider.mapSpatialStatus((StaticDispatchFunction) target, o);
            case 12:
                // Kinds 12 to 15 and 25 take plain Function1 targets; 16, 17, 20, 21, 23, 24, 26,
                // 27 and 28 take DeviceInteractorFunction.
                return ConnectionProviderImpl.mapConnection((Function1) target, o);
            case 13:
                return CustomDeviceInteractor.mapCustomDevice((Function1) target, o);
            case 14:
                return DeviceCollectionManagerImpl.mapDeviceCollection((Function1) target, o);
            case 15:
                return DeviceInteractorImpl.mapAncFilter((Function1) target, o);
            case 16:
                return DeviceInteractorImpl.mapDeviceResponse((DeviceInteractorFunction) target, o);
            case 17:
                return DeviceInteractorImpl.mapDeviceStatus((DeviceInteractorFunction) target, o);
            case 19:
                // Kind 19 alone captures the DeviceInteractorImpl itself rather than a function
                // object.
                return DeviceInteractorImpl.mapWithInteractor((DeviceInteractorImpl) target, o);
            case 20:
                return DeviceInteractorImpl.mapDeviceEvent((DeviceInteractorFunction) target, o);
            case 21:
                return DeviceInteractorImpl.mapDeviceUpdate((DeviceInteractorFunction) target, o);
            case 22:
                // Kind 22 and the default branch both take an ApiResultFunction target.
                return DeviceInteractorImpl.mapApiResult((ApiResultFunction) target, o);
            case 23:
                return DeviceInteractorImpl.mapDeviceValue((DeviceInteractorFunction) target, o);
            case 24:
                return DeviceInteractorImpl.mapDeviceSetting((DeviceInteractorFunction) target, o);
            case 25:
                return DeviceInteractorImpl.mapAncFilterState((Function1) target, o);
            case 26:
                return DeviceInteractorImpl.mapDeviceProperty((DeviceInteractorFunction) target, o);
            case 27:
                return DeviceInteractorImpl.mapDeviceData((DeviceInteractorFunction) target, o);
            case 28:
                return DeviceInteractorImpl.mapDeviceResult((DeviceInteractorFunction) target, o);
            default:
                return DeviceInteractorImpl.mapApiResultState((ApiResultFunction) target, o);
        }
    }

    @Override
    public boolean test(Object o) {
        int kind = this.kind;
        Object target = this.target;
        // Only kinds 2 and 11 have their own cases. Every other kind runs filterDeviceEvents and
        // needs a DeviceInteractorFunction target.
        switch (kind) {
            case 2:
                // Kind 2 filters with a CalibrationRpcFunction target, and kind 11 with a plain
                // Function1.
                return CalibrationApiRpcImpl.filterCalibrationEvents((CalibrationRpcFunction) target, o);
            case 11:
                return ConnectionProviderImpl.filterConnection((Function1) target, o);
            default:
                return DeviceInteractorImpl.filterDeviceEvents((DeviceInteractorFunction) target, o);
        }
    }
}
