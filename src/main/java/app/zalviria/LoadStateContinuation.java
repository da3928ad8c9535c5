package app.zalviria;

import app.continuation.impl.Continuation;
import app.synozo.QuariDexManager;

public final class LoadStateContinuation extends Continuation {

    public final QuariDexManager host;
    public QuariDexFeature flow;
    public int label;
    public Object result;

    public LoadStateContinuation(QuariDexManager host, Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering; setUpFeature gets only nulls, so
        // progress must live in these fields.
        this.label |= Integer.MIN_VALUE;
        return this.host.setUpFeature(null, null, null, null, this);
    }
}
