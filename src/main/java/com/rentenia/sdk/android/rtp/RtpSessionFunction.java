package com.rentenia.sdk.android.rtp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RtpSessionFunction implements Function1 {
    public final int kind;
    public final RtpSession session;

    public RtpSessionFunction(RtpSession rtpSession, int i) {
        this.kind = i;
        this.session = rtpSession;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        RtpSession rtpSession = this.session;
        // Kind 0 opens the session on subscription. Any other kind casts the argument to
        // RtpPacket, so a mismatched argument throws ClassCastException.
        switch (i) {
            case 0:
                RtpSession.openSession(rtpSession);
                return Unit.INSTANCE;
            default:
                RtpSession.handlePacket(rtpSession, (RtpPacket) obj);
                return Unit.INSTANCE;
        }
    }
}
