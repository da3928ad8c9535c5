package com.rentenia.sdk.android.udc.impl;

import com.rentenia.sdk.android.udc.contract.StreamDescriptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Error callback for a stream; kind selects which DataChainApiImpl handler receives the error.
public final class StreamErrorHandler implements Function1 {
    public final int kind;
    public final DataChainApiImpl impl;
    public final StreamDescriptor descriptor;

    public StreamErrorHandler(DataChainApiImpl impl, StreamDescriptor descriptor, int kind) {
        this.kind = kind;
        this.impl = impl;
        this.descriptor = descriptor;
    }

    /**
     * Every kind is the doOnError step of a stream call: it closes the descriptor's handles. The
     * argument must be a Throwable or the cast fails.
     */
    @Override
    public final Object invoke(Object o) {
        Throwable error = (Throwable) o;
        DataChainApiImpl.closeAllHandlesOnStreamError(impl, descriptor);
        return Unit.INSTANCE;
    }
}
