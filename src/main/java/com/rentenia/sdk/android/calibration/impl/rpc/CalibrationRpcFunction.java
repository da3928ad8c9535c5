/*
 * Routes a single Function1 call to one of eleven static CalibrationApiRpcImpl methods, chosen by
 * the kind fixed at construction, passing the captured impl and the cast argument.
 */
package com.rentenia.sdk.android.calibration.impl.rpc;

import com.rentenia.sdk.android.calibration.impl.entity.CalibrationEvent;

import kotlin.jvm.functions.Function1;

/* Shared function object; kind selects which lambda body of CalibrationApiRpcImpl runs. */
public final class CalibrationRpcFunction implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 9 pick explicit cases, and any other value, negatives
     * included, falls to parseCalibrationEvent.
     */
    public final int kind;
    public final CalibrationApiRpcImpl impl;

    public CalibrationRpcFunction(CalibrationApiRpcImpl impl, int kind) {
        this.kind = kind;
        this.impl = impl;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        CalibrationApiRpcImpl impl = this.impl;
        switch (kind) {
            case 0:
                // Casts are checked only at run time. Kinds 0 and 3 to 6 and the default expect
                // byte[], kinds 1, 2 and 9 expect Integer, 7 expects Throwable and 8 expects
                // CalibrationEvent, and a mismatched argument throws ClassCastException. A null
                // argument passes every cast and reaches the method as null. For example, kind 9
                // with Integer 0 calls onCalibrationStateResult(impl, 0).
                return CalibrationApiRpcImpl.parseCalibrations(impl, (byte[]) o);
            case 1:
                return CalibrationApiRpcImpl.onSetCalibrationResult(impl, (Integer) o);
            case 2:
                return CalibrationApiRpcImpl.onResetCalibrationResult(impl, (Integer) o);
            case 3:
                return CalibrationApiRpcImpl.parseCalibrationState(impl, (byte[]) o);
            case 4:
                return CalibrationApiRpcImpl.parseCalibrationSettings(impl, (byte[]) o);
            case 5:
                return CalibrationApiRpcImpl.parseSetCalibrationResponse(impl, (byte[]) o);
            case 6:
                return CalibrationApiRpcImpl.parseResetCalibrationResponse(impl, (byte[]) o);
            case 7:
                return CalibrationApiRpcImpl.onCalibrationError(impl, (Throwable) o);
            case 8:
                return CalibrationApiRpcImpl.mapCalibrationEvent(impl, (CalibrationEvent) o);
            case 9:
                return CalibrationApiRpcImpl.onCalibrationStateResult(impl, (Integer) o);
            default:
                return CalibrationApiRpcImpl.parseCalibrationEvent(impl, (byte[]) o);
        }
    }
}
