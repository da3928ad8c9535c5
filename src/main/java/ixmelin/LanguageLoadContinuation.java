/*
 * Holds the result and label of fetchManifest between suspensions; resuming stores the value, sets
 * the sign bit of label and calls fetchManifest again with false, null and this frame.
 */
package ixmelin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for IxmeLinManifestFetcher.fetchManifest.
 */
public final class LanguageLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IxmeLinManifestFetcher owner;

    public LanguageLoadContinuation(IxmeLinManifestFetcher owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchManifest(false, null, this);
    }
}
