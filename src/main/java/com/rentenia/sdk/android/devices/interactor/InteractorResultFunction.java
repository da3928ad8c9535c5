package com.rentenia.sdk.android.devices.interactor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Dispatches to one of several lambda bodies, chosen by kind.
public final class InteractorResultFunction
implements Function1 {
    public final int kind;
    public final DeviceInteractorImpl interactor;
    public final String tag;

    public InteractorResultFunction(DeviceInteractorImpl interactor, String tag, int kind) {
        this.kind = kind;
        this.interactor = interactor;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kind 0 passes a Disposable input to acquireActiveMethod. Any other kind expects a Throwable
        // for releaseOnError. Both receive the same tag, unchanged.
        switch (this.kind) {
            default: {
                DeviceInteractorImpl.releaseOnError(this.interactor, this.tag, (Throwable)p0);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        DeviceInteractorImpl.acquireActiveMethodOnSubscribe(this.interactor, this.tag, (io.reactivex.rxjava3.disposables.Disposable)p0);
        return Unit.INSTANCE;
    }
}
