package app.zalviria;

import app.continuation.impl.Continuation;

public final class LookupContinuation extends Continuation {

    public final QuariDexManager owner;
    public int label;
    public Object result;
    /**
     * Extra saved slot beside label and result; loadManifest is re-entered with null, so the
     * string survives here.
     */
    public String key;

    public LookupContinuation(QuariDexManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadManifest(null, this);
    }
}
