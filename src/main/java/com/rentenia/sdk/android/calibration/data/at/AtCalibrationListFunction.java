/*
 * Wraps a provider and a kind code as a one-argument function. invoke casts its argument to a List
 * and forwards provider and list to one of two static mapping handlers on
 * AtCalibrationRequestProvider.
 */
package com.rentenia.sdk.android.calibration.data.at;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AtCalibrationListFunction implements Function1 {
    // Selects which provider callback this function delegates to
    public final int kind;
    public final AtCalibrationRequestProvider provider;

    public AtCalibrationListFunction(AtCalibrationRequestProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object p1) {
        List list = (List) p1;
        // Kind 0 selects mapResponse. Any other value, for example 1 or 7, selects
        // mapDataResponse.
        switch (this.kind) {
            case 0:
                return AtCalibrationRequestProvider.mapResponse(this.provider, list);
            default:
                return AtCalibrationRequestProvider.mapDataResponse(this.provider, list);
        }
    }
}
