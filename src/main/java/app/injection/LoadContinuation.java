package app.injection;

import app.dispatch.ExperienceConfigApi;

/**
 * Holds the state of a suspended fetchConfig call on ExperienceConfigApi and re-enters that call
 * with itself when resumed.
 */
public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public String url;
    public final ExperienceConfigApi owner;
    /**
     * A public ConfigurationService slot. The value passed to invokeSuspend goes into value, not
     * here.
     */
    public ConfigurationService result;
    public Object value;
    public int label;

    public LoadContinuation(final ExperienceConfigApi experienceConfigApi, final kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = experienceConfigApi;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchConfig(this);
    }
}
