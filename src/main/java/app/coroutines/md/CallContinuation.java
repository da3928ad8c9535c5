/*
 * Holds the suspension state of Luna.initializeLuna. When it resumes, it keeps the incoming result
 * and calls that method again with null arguments and itself as the continuation.
 */
package app.coroutines.md;

import android.content.pm.PackageManager;

public final class CallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final Luna luna;

    public CallContinuation(Luna luna, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.luna = luna;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as a resumption, so the method can tell
        // it apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.luna.initializeLuna(null, null, this);
    }
}
