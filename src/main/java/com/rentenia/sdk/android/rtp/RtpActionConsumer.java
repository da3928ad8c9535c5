/*
 * Adapts a Kotlin Function1 to RxJava's Consumer: accept hands each value to the stored function
 * and discards what it returns. The int given at construction picks a switch branch. Kinds 0–1, 4,
 * 10–13, 17, 18 and 22–24 first cast the function to a specific class. Every other kind, including
 * any number outside 0–28, calls it through Function1 directly. Both fields are final, so the same
 * branch and function serve every emission.
 */
package com.rentenia.sdk.android.rtp;

import io.reactivex.rxjava3.functions.Consumer;

import com.rentenia.sdk.android.rtp.spp.SppRtpStreamFunction;
import com.rentenia.sdk.android.transport.bytearray.ByteArrayDataCallback;
import com.rentenia.sdk.android.transport.bytearray.ByteArrayResultHandler;
import com.rentenia.sdk.android.transport.bytearray.ByteArrayStringCallback;
import com.rentenia.sdk.android.transport.rpc.RpcTransportCallback;
import com.rentenia.sdk.android.udc.impl.StreamErrorHandler;

import kotlin.jvm.functions.Function1;

// Passes each accepted value on to the wrapped function (a Kotlin lambda passed to RxJava); kind
// tells which lambda class it wraps. Casts to classes the tree lacks or leaves out are not made.
public final class RtpActionConsumer implements Consumer {
    /**
     * The callback run for each accepted value. In a casting branch it must be of that branch's
     * class, or accept throws ClassCastException; for example, kind 10 with an RtpSessionFunction
     * fails.
     */
    public final Function1 action;
    /**
     * Chooses the switch branch in accept. Values 0 to 28 have their own case; any other value,
     * negative ones included, goes to default.
     */
    public final int kind;

    /**
     * The kind comes first and the function second, the reverse of the argument order in
     * RtpSessionFunction's constructor.
     */
    public RtpActionConsumer(int i, Function1 function1) {
        this.kind = i;
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Each case returns right after its call, so no branch falls through. An exception thrown
        // by the function propagates out of accept to the RxJava caller.
        switch (this.kind) {
            case 0:
                ((RtpSessionFunction) this.action).invoke(obj);
                return;
            case 1:
                ((RtpSessionFunction) this.action).invoke(obj);
                return;
            case 2:
                this.action.invoke(obj);
                return;
            case 3:
                this.action.invoke(obj);
                return;
            case 4:
                ((SppRtpStreamFunction) this.action).invoke(obj);
                return;
            case 5:
                this.action.invoke(obj);
                return;
            case 6:
                this.action.invoke(obj);
                return;
            case 7:
                this.action.invoke(obj);
                return;
            case 8:
                this.action.invoke(obj);
                return;
            case 9:
                this.action.invoke(obj);
                return;
            case 10:
                ((ByteArrayStringCallback) this.action).invoke(obj);
                return;
            case 11:
                ((ByteArrayStringCallback) this.action).invoke(obj);
                return;
            case 12:
                ((ByteArrayDataCallback) this.action).invoke(obj);
                return;
            case 13:
                ((ByteArrayDataCallback) this.action).invoke(obj);
                return;
            case 14:
                this.action.invoke(obj);
                return;
            case 15:
                this.action.invoke(obj);
                return;
            case 16:
                this.action.invoke(obj);
                return;
            case 17:
                ((RpcTransportCallback) this.action).invoke(obj);
                return;
            case 18:
                ((ByteArrayResultHandler) this.action).invoke(obj);
                return;
            case 19:
                this.action.invoke(obj);
                return;
            case 20:
                this.action.invoke(obj);
                return;
            case 21:
                this.action.invoke(obj);
                return;
            case 22:
                ((StreamErrorHandler) this.action).invoke(obj);
                return;
            case 23:
                ((StreamErrorHandler) this.action).invoke(obj);
                return;
            case 24:
                ((StreamErrorHandler) this.action).invoke(obj);
                return;
            case 25:
                this.action.invoke(obj);
                return;
            case 26:
                this.action.invoke(obj);
                return;
            case 27:
                this.action.invoke(obj);
                return;
            case 28:
                this.action.invoke(obj);
                return;
            // Unknown kinds are not rejected; they invoke the function uncast, just as the plain
            // cases do.
            default:
                this.action.invoke(obj);
                return;
        }
    }
}
