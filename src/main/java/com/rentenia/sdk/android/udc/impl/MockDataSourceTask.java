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
     * kind closes the stream instead of failing.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DataChainApiMockDataSource.openStream(source, streamId);
                return;
            case 1:
                DataChainApiMockDataSource.emitData(source, streamId);
                return;
            default:
                DataChainApiMockDataSource.closeStream(source, streamId);
                return;
        }
    }
}
