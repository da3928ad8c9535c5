/*
 * Carries a suspend call's resume state for owner.execute. invokeSuspend stores the incoming
 * result, sets the sign bit of label while keeping its low bits, and re-enters execute with this
 * object.
 */
package sharedstate;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.common.MapKey2;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public ResumeContinuation(MapKey2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }

    public final MapKey2 owner;
}
