/*
 * Wraps one of two static callbacks on AtUiRequestDataProvider as an RxJava Action, with the index
 * fixed at construction choosing which one run calls on the captured provider.
 */
package com.rentenia.sdk.android.api.ui.data.at;

import io.reactivex.rxjava3.functions.Action;

public final class AtUiRequestDataRunnable implements Action {
    public final int index;
    public final AtUiRequestDataProvider provider;
    public AtUiRequestDataRunnable(AtUiRequestDataProvider provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    // The index selects which of the provider's callbacks is run.
    @Override
    public final void run() {
        switch (index) {
            case 0:
                AtUiRequestDataProvider.disableNotifications(provider);
                return;
            // Index 0 disables notifications, and every other value, not just 1, finishes the
            // request.
            default:
                AtUiRequestDataProvider.finishRequest(provider);
                return;
        }
    }
}
