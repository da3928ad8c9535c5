/*
 * Wraps one of two static operations on TransparencyPresetApiMockDataSource as an RxJava Action.
 * The data source, state and mode are fixed at construction, and run applies the chosen operation
 * to them each time it is invoked.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.transparencyPreset;

import com.rentenia.sdk.android.api.model.common.State;

import io.reactivex.rxjava3.functions.Action;

public final class TransparencyPresetTask implements Action {
    public final TransparencyPresetApiMockDataSource dataSource;
    public final State state;
    // 0 runs the call variant, any other value the music variant
    public final int mode;

    public TransparencyPresetTask(
            TransparencyPresetApiMockDataSource dataSource,
            State state,
            int mode
    ) {
        this.mode = mode;
        this.dataSource = dataSource;
        this.state = state;
    }

    @Override
    public final void run() {
        // Placing default before case 0 does not affect matching: mode 0 still selects case 0, and
        // each break keeps the two branches from falling into each other.
        switch (mode) {
            default:
                TransparencyPresetApiMockDataSource.applySetATOnMusic(dataSource, state);
                break;
            case 0:
                TransparencyPresetApiMockDataSource.applySetATOnCall(dataSource, state);
                break;
        }
    }
}
