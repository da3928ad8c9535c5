/*
 * Runs one of two static voice actions of the mock data source as an RxJava Action; the mode given
 * at construction picks the action when run() is called.
 */
package com.rentenia.sdk.android.api.voice.feature.domain.mock;

import io.reactivex.rxjava3.functions.Action;

public final class VoiceControlDataSourceMockTask implements Action {

    public final VoiceControlDataSourceMockDataSource source;
    /** Selects which action of the data source is run. */
    public final int mode;

    public VoiceControlDataSourceMockTask(VoiceControlDataSourceMockDataSource source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void run() {
        // Mode 0 turns voice off; any other value, such as 1 or -3, takes the default branch and
        // turns voice on.
        switch (mode) {
            case 0:
                VoiceControlDataSourceMockDataSource.turnVoiceOffAction(source);
                return;
            default:
                VoiceControlDataSourceMockDataSource.turnVoiceOnAction(source);
                return;
        }
    }
}
