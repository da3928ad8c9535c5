/*
 * Wraps a provider, a byte payload and a kind code as a one-argument function. invoke treats its
 * argument as a List and forwards provider, payload and list to one of two static handlers on
 * AtCalibrationRequestProvider, returning that handler's result.
 */
package com.rentenia.sdk.android.calibration.data.at;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AtCalibrationBytesFunction implements Function1 {
    // Selects which provider callback this function delegates to
    public final int kind;
    public final AtCalibrationRequestProvider provider;
    public final byte[] payload;

    public AtCalibrationBytesFunction(AtCalibrationRequestProvider provider, byte[] payload, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p1) {
        // An argument that is not a List throws ClassCastException here, before any handler runs.
        List list = (List) p1;
        // Only kind 0 picks mapPayloadResponse. Every other value, for example 1 or -3, falls
        // through to checkPayloadResponse.
        switch (this.kind) {
            case 0:
                return AtCalibrationRequestProvider.mapPayloadResponse(this.provider, this.payload, list);
            default:
                return AtCalibrationRequestProvider.checkPayloadResponse(this.provider, this.payload, list);
        }
    }
}
