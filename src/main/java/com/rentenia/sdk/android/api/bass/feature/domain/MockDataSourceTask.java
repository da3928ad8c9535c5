/*
 * Wraps one call on a BassApiMockDataSource as an RxJava Action so it can be run later; the stored
 * mode picks which static method runs, and argument is passed through unchanged.
 */
package com.rentenia.sdk.android.api.bass.feature.domain;

import io.reactivex.rxjava3.functions.Action;

public final class MockDataSourceTask implements Action {
    public final int mode;
    public final BassApiMockDataSource dataSource;
    public final int argument;

    /**
     * Parameter order (source, argument, mode) differs from field order; swapping argument and
     * mode still compiles.
     */
    public MockDataSourceTask(BassApiMockDataSource bassApiMockDataSource, int argument, int mode) {
        this.mode = mode;
        this.dataSource = bassApiMockDataSource;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // mode selects which of the two data source callbacks is run
        switch (this.mode) {
            case 0:
                BassApiMockDataSource.runSetBassPercent(this.dataSource, this.argument);
                return;
            // Any mode other than 0, such as 1 or -1, lands here and runs runBassPercentCallback.
            default:
                BassApiMockDataSource.runBassPercentCallback(this.dataSource, this.argument);
                return;
        }
    }
}
