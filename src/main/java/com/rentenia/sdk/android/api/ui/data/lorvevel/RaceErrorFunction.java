/*
 * Holds a Side and an int selector so a Throwable can later be turned into the result of one of
 * RaceUiDataProvider's static error mappers, called with that side.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel;

import com.rentenia.sdk.android.api.ui.domain.entity.Side;

import kotlin.jvm.functions.Function1;

public final class RaceErrorFunction implements Function1 {
    // Selects which error handler of RaceUiDataProvider is used
    public final int kind;
    public final Side side;

    public RaceErrorFunction(Side side, int kind) {
        this.kind = kind;
        this.side = side;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Side side = this.side;
        Throwable error = (Throwable) obj;
        // Only kind 0 selects the read mapper; any other value, negative ones included, selects
        // the write mapper.
        switch (kind) {
            case 0:
                return RaceUiDataProvider.mapReadError(side, error);
            default:
                return RaceUiDataProvider.mapWriteError(side, error);
        }
    }
}
