package com.rentenia.sdk.android.devices.interactor;

import io.reactivex.rxjava3.functions.Action;

// Dispatches to one of several lambda bodies, chosen by kind.
public final class InteractorActionRunnable
implements Action {
    public final DeviceInteractorImpl interactor;
    public final int kind;

    @Override
    public final void run() {
        // Kind 0 runs disconnectNow and any other kind runs forgetDevice. Neither takes input
        // beyond the interactor.
        switch (this.kind) {
            default: {
                this.interactor.forgetDevice();
                return;
            }
            case 0: 
        }
        // disconnect's doOnComplete: the interactor is force-cleared.
        this.interactor.clear(true);
    }

    /**
     * The constructor takes the interactor first and the kind second.
     */
    public InteractorActionRunnable(DeviceInteractorImpl deviceInteractorImpl, int n) {
        this.kind = n;
        this.interactor = deviceInteractorImpl;
    }
}
