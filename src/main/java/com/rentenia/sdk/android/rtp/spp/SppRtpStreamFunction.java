package com.rentenia.sdk.android.rtp.spp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SppRtpStreamFunction implements Function1 {
    public final int kind;
    public final SppRtpStreamSource source;

    public SppRtpStreamFunction(SppRtpStreamSource sppRtpStreamSource, int i) {
        this.kind = i;
        this.source = sppRtpStreamSource;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        SppRtpStreamSource sppRtpStreamSource = this.source;
        // Kind 0 opens the source on subscription and kind 1 handles a Throwable. Every other
        // kind casts the argument to byte[], so a mismatched argument throws ClassCastException.
        switch (i) {
            case 0:
                SppRtpStreamSource.openSource(sppRtpStreamSource);
                return Unit.INSTANCE;
            case 1:
                SppRtpStreamSource.handleError(sppRtpStreamSource, (Throwable) obj);
                return Unit.INSTANCE;
            default:
                SppRtpStreamSource.handleBytes(sppRtpStreamSource, (byte[]) obj);
                return Unit.INSTANCE;
        }
    }
}
