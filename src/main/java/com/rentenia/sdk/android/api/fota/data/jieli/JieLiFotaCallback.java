/*
 * Routes one-argument Kotlin callbacks back into JieLiFotaProvider. Each instance carries a kind
 * code fixed at construction. invoke() casts its argument to the type that kind expects and
 * forwards it to the matching static JieLiFotaProvider method, and every branch returns Unit.
 */
package com.rentenia.sdk.android.api.fota.data.jieli;

import com.rentenia.sdk.android.api.fota.domain.entity.ConnectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.disposables.Disposable;

public final class JieLiFotaCallback implements Function1 {
    /**
     * The kind code selects the handler: 0 takes device data bytes, 1 a ConnectionState, 2 a
     * connection error and 3 a Disposable to cancel. Any other value goes to the send-data error
     * handler.
     */
    public final int kind;
    public final JieLiFotaProvider provider;

    public JieLiFotaCallback(JieLiFotaProvider jieLiFotaProvider, int i) {
        this.kind = i;
        this.provider = jieLiFotaProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        int i = this.kind;
        JieLiFotaProvider jieLiFotaProvider = this.provider;
        // The casts are unchecked, so an argument of the wrong type for its kind throws
        // ClassCastException. Kinds 4, 7 and -1 all reach handleSendDataError, so they must be
        // given a Throwable.
        switch (i) {
            case 0:
                JieLiFotaProvider.onDeviceDataReceived(jieLiFotaProvider, (byte[]) p0);
                return Unit.INSTANCE;
            case 1:
                JieLiFotaProvider.handleConnectionState(jieLiFotaProvider, (ConnectionState) p0);
                return Unit.INSTANCE;
            case 2:
                JieLiFotaProvider.handleConnectionError(jieLiFotaProvider, (Throwable) p0);
                return Unit.INSTANCE;
            case 3:
                JieLiFotaProvider.cancelOtaRequest(jieLiFotaProvider, (Disposable) p0);
                return Unit.INSTANCE;
            default:
                JieLiFotaProvider.handleSendDataError(jieLiFotaProvider, (Throwable) p0);
                return Unit.INSTANCE;
        }
    }
}
