/*
 * A continuation that holds lock, block, offset and the last result for a suspended call to
 * owner.a, and re-enters that call when it is resumed.
 */
package app.misc;

import C.I1_2;

public final class AnimationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final I1_2 owner;

    public Zu.d_2 lock;

    public kotlin.jvm.functions.Function0 block;

    public float offset;
    public Object result;
    public int label;

    public AnimationContinuation(I1_2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets the sign bit and keeps the low bits of label, so 1
        // becomes 0x80000001. The call then re-enters with null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.a(null, null, this);
    }
}
