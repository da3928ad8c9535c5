/*
 * Holds the state of a suspended fetchConfig call on ExperienceConfigApi, with client and url
 * slots. invokeSuspend records the resumed value, flags label and returns whatever fetchConfig
 * returns when re-entered with this object.
 */
package app.injection;

import app.dispatch.ExperienceConfigApi;

public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ExperienceConfigApi owner;

    public Object result;
    public int label;

    public DataHandler2 client;
    public String url;

    public UpdateContinuation(final ExperienceConfigApi owner, final kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        final Object delegate = this.owner.fetchConfig(this);
        return delegate;
    }
}
