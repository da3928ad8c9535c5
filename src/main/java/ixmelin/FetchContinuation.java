/*
 * Resuming stores the value in result, sets the sign bit of label and re-enters downloadIxmeLin
 * with a null pack and this frame, so the method continues from the label it saved.
 */
package ixmelin;

import app.command.CloudIxmeLin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for IxmeLinDownloader.downloadIxmeLin. The request field holds the voice
 * pack across suspensions.
 */
public final class FetchContinuation extends ContinuationImpl {
    public CloudIxmeLin request;
    public Object result;
    public int label;
    public final IxmeLinDownloader owner;

    public FetchContinuation(IxmeLinDownloader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.downloadIxmeLin(null, this);
    }
}
