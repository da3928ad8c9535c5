package com.rentenia.sdk.android.transport.gaia;

import Au.o_2;
import Au.p_2;

import Ju.Z_2;

import com.rentenia.sdk.android.transport.exception.OnCompleteNowException;

import vu.s_2;

/**
 * One class serves three callback interfaces. apply and test read the same id and target, so the
 * id has to fit the interface the caller invokes.
 */
public final class GaiaMultiRouter implements o_2, s_2, p_2 {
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
                return RequireBodySuccess.applyMapper((GaiaResultMapper) this.target, obj);
            case 2:
                return GaiaRpcTransport.invokeResponseMapper((GaiaRpcTransportRouter) this.target, obj);
            case 4:
                return GaiaRpcTransport.applyBytesMapper((GaiaRpcTransportRouter) this.target, obj);
            case 5:
                return GaiaRpcTransport.invokeSingleMapperWithSend((GaiaBytesRouter) this.target, obj);
            case 6:
                return GaiaRpcTransport.invokeFlatMapper((GaiaBytesRouter) this.target, obj);
            case 8:
                return GaiaRpcTransport.invokeSingleMapper((GaiaResultMapper) this.target, obj);
            case 9:
                return GaiaRpcTransport.invokeByteArrayMapper((GaiaRpcTransportRouter) this.target, obj);
            default:
                return GaiaRpcTransport.invokeSingleMapperAlt((GaiaResultMapper) this.target, obj);
        }
    }

    @Override
    public void l(Z_2 emitter) throws OnCompleteNowException {
        GaiaRpcTransport.emitPacket((byte[]) this.target, emitter);
    }

    @Override
    public boolean test(Object obj) {
        // Any id other than 3 or 7 lands in the default, which casts target to GaiaBytesRouter.
        switch (this.id) {
            case 3:
                return GaiaRpcTransport.invokeBooleanFilter((GaiaResultMapper) this.target, obj);
            case 7:
                return GaiaRpcTransport.invokeBooleanPredicate((GaiaBytesRouter) this.target, obj);
            default:
                return GaiaRpcTransport.invokeResponsePredicate((GaiaBytesRouter) this.target, obj);
        }
    }
}
