package app.appkit;

import app.dispatch3.TaggedHolder;

public final class RouteContinuation extends gv.c_2 {
    public Object result;
    public int label;
    public final TaggedHolder owner;

    public RouteContinuation(TaggedHolder taggedHolder, gv.c_2 continuation) {
        super(continuation);
        this.owner = taggedHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's sign bit, then re-enters loadEqPresets on the owner with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadEqPresets(this);
    }
}
