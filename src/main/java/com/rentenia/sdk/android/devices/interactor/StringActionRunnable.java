package com.rentenia.sdk.android.devices.interactor;

import io.reactivex.rxjava3.functions.Action;

// Dispatches to one of several lambda bodies, chosen by kind.
public final class StringActionRunnable
implements Action {
    public final int kind;
    public final DeviceInteractorImpl interactor;
    public final String tag;

    public StringActionRunnable(DeviceInteractorImpl interactor, String tag, int kind) {
        this.kind = kind;
        this.interactor = interactor;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // toBlockAction's doOnComplete and doOnDispose: both kinds release the method named by the
        // tag captured at construction.
        switch (this.kind) {
            default: {
                this.interactor.releaseActiveMethod(this.tag);
                return;
            }
            case 0: 
        }
        this.interactor.releaseActiveMethod(this.tag);
    }
}
