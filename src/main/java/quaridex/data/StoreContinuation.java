package quaridex.data;

/**
 * Continuation for readSessionToken that keeps the pending result and the label between
 * resumptions.
 */
public final class StoreContinuation extends gv.c_2 {
    public Object result;
    public int label;
    public final QuariDexDataStore this$0;

    public StoreContinuation(QuariDexDataStore store, gv.c_2 completion) {
        super(completion);
        this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed.
        label |= 0x80000000;
        // Passes itself back, so readSessionToken resumes from the saved label and result rather
        // than starting a new call.
        return this$0.readSessionToken(this);
    }
}
