package com.rentenia.sdk.android.rtp.spp;

import kotlin.jvm.functions.Function1;

import async.Continuation;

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
        // Kind 0 opens the source from a Continuation and kind 1 handles a Throwable. Every other
        // kind casts the argument to byte[], so a mismatched argument throws ClassCastException.
        switch (i) {
            case 0:
                return SppRtpStreamSource.openSource(sppRtpStreamSource, (Continuation) obj);
            case 1:
                return SppRtpStreamSource.handleError(sppRtpStreamSource, (Throwable) obj);
            default:
                return SppRtpStreamSource.handleBytes(sppRtpStreamSource, (byte[]) obj);
        }
    }
}
