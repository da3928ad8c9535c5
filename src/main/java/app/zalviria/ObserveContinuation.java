package app.zalviria;

import app.continuation.impl.Continuation;

public final class ObserveContinuation extends Continuation {

    public final QuariDexFeature owner;
    public int label;
    public Object result;

    public ObserveContinuation(QuariDexFeature owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters getFeatureUi with this object as its only
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getFeatureUi(this);
    }
}
