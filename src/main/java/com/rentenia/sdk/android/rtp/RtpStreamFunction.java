/*
 * Kotlin lambda that passes each RtpSession.RtpStream, with its stored channel, to
 * RtpClient.filterByChannel; an argument of any other type throws ClassCastException.
 */
package com.rentenia.sdk.android.rtp;

import kotlin.jvm.functions.Function1;

public final class RtpStreamFunction implements Function1 {
    public final int channel;

    public RtpStreamFunction(int i) {
        this.channel = i;
    }

    @Override
    public final Object invoke(Object obj) {
        return RtpClient.filterByChannel(this.channel, (RtpSession.RtpStream) obj);
    }
}
