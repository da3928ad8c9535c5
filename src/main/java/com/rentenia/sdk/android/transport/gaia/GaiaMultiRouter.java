package com.rentenia.sdk.android.transport.gaia;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import com.rentenia.sdk.android.transport.exception.OnCompleteNowException;

/**
 * One class serves three callback interfaces: it wraps a Kotlin lambda (the target) for RxJava, so
 * apply and test invoke it. apply and test read the same id and target, so the
 * id has to fit the interface the caller invokes.
 */
public final class GaiaMultiRouter implements Function, ObservableOnSubscribe, Predicate {
    // Selects which callback this instance forwards to
    public final int id;
    public final Object target;

    public GaiaMultiRouter(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        // Ids 3 and 7 have cases only in test. Here they, like 1 and any unlisted id, reach the
        // default, which casts target to GaiaResultMapper.
        switch (this.id) {
            case 0:
                return ((GaiaResultMapper) this.target).invoke(obj);
            case 2:
                return ((GaiaRpcTransportRouter) this.target).invoke(obj);
            case 4:
                return ((GaiaRpcTransportRouter) this.target).invoke(obj);
            case 5:
                return ((GaiaBytesRouter) this.target).invoke(obj);
            case 6:
                return ((GaiaBytesRouter) this.target).invoke(obj);
            case 8:
                return ((GaiaResultMapper) this.target).invoke(obj);
            case 9:
                return ((GaiaRpcTransportRouter) this.target).invoke(obj);
            default:
                return ((GaiaResultMapper) this.target).invoke(obj);
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws OnCompleteNowException {
        GaiaRpcTransport.emitPacket((byte[]) this.target, emitter);
    }

    @Override
    public boolean test(Object obj) {
        // Any id other than 3 or 7 lands in the default, which casts target to GaiaBytesRouter.
        switch (this.id) {
            case 3:
                return (Boolean) ((GaiaResultMapper) this.target).invoke(obj);
            case 7:
                return (Boolean) ((GaiaBytesRouter) this.target).invoke(obj);
            default:
                return (Boolean) ((GaiaBytesRouter) this.target).invoke(obj);
        }
    }
}
