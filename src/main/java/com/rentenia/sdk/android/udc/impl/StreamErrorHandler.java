package com.rentenia.sdk.android.udc.impl;

import com.rentenia.sdk.android.udc.contract.StreamDescriptor;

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
     * kind 0 reaches the start handler and kind 1 the observe handler. Any other value, not only
     * 2, reaches the stop handler. The argument must be a Throwable or the cast fails.
     */
    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                return DataChainApiImpl.handleStartError(impl, descriptor, (Throwable) o);
            case 1:
                return DataChainApiImpl.handleObserveError(impl, descriptor, (Throwable) o);
            default:
                return DataChainApiImpl.handleStopError(impl, descriptor, (Throwable) o);
        }
    }
}
