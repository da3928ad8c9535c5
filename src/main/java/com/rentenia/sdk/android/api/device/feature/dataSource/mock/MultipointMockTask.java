/*
 * Wraps one of two MultipointApiMockDataSource operations as an RxJava Action, chosen when the
 * task is built.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.mock;

import io.reactivex.rxjava3.functions.Action;

public final class MultipointMockTask implements Action {

    public final int kind;
    public final MultipointApiMockDataSource source;

    public MultipointMockTask(MultipointApiMockDataSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void run() {
        // kind 0 runs runEnable on the source; every other value, including negatives, runs
        // runDisable.
        switch (kind) {
            case 0:
                MultipointApiMockDataSource.runEnable(source);
                return;
            default:
                MultipointApiMockDataSource.runDisable(source);
                return;
        }
    }
}
