package com.rentenia.sdk.android.udc.impl;

import io.reactivex.rxjava3.functions.Action;

// Deferred action on the mock data source; kind selects which operation runs for the stream.
public final class MockDataSourceTask implements Action {
    public final int kind;
    public final DataChainApiMockDataSource source;
    public final String streamId;

    public MockDataSourceTask(DataChainApiMockDataSource source, String streamId, int kind) {
        this.kind = kind;
        this.source = source;
        this.streamId = streamId;
    }

    /**
     * kind 0 opens the stream and kind 1 emits data. Every other value closes it, so an unexpected
     * kind closes the stream instead of failing. These are the fromAction steps of start, stop and
     * close (kind 1 is stop's by elimination: the source has no other such step).
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                source.startStream(streamId);
                return;
            case 1:
                source.stopStream(streamId);
                return;
            default:
                source.closeStream(streamId);
                return;
        }
    }
}
