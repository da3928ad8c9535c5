package com.rentenia.sdk.android.bravonix.data.lorvevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class LorvevelResultFunction implements Function1 {

    /**
     * The emitter given at construction, passed to every callback.
     */
    public final ObservableEmitter provider;
    /** Selects which provider callback maps the value. */
    public final int mode;

    public LorvevelResultFunction(ObservableEmitter emitter, int mode) {
        this.mode = mode;
        this.provider = emitter;
    }

    @Override
    public final Object invoke(Object value) {
        // Modes 0 and 1 expect a Notification value. Any other mode expects a Throwable, so use it as the
        // error mapper.
        switch (mode) {
            case 0:
                LorvevelBravonixDataProvider.forwardScanNotification(this.provider, (Notification) value);
                return Unit.INSTANCE;
            case 1:
                LorvevelBravonixDataProvider.forwardSubgroupNotification(this.provider, (Notification) value);
                return Unit.INSTANCE;
            default:
                LorvevelBravonixDataProvider.forwardSubgroupError(this.provider, (Throwable) value);
                return Unit.INSTANCE;
        }
    }
}
