/*
 * Continuation that resumes a TaggedHolder's buildStreamUrl after a suspension, with three string
 * slots kept beside the resumed result and label.
 */
package app.audio.flow;

import android.content.pm.PackageManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.dispatch3.TaggedHolder;

public final class ServiceLookupContinuation extends ContinuationImpl {
    public String packageName;
    public String signature;
    public String streamName;
    public Object result;
    public int label;
    public final TaggedHolder owner;

    public ServiceLookupContinuation(TaggedHolder context, ContinuationImpl continuation) {
        super(continuation);
        this.owner = context;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label's sign bit, then calls buildStreamUrl with null for its three leading
        // arguments and this continuation last.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildStreamUrl(null, null, null, this);
    }
}
