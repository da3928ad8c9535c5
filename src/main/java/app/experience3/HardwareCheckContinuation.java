/*
 * Saved state for resuming FeatureHost.enableRemoteSelfie, letting that method's exceptions,
 * checked ones included, leave invokeSuspend unwrapped.
 */
package app.experience3;

import app.media3.FeatureHost;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import control.CommandController;

public final class HardwareCheckContinuation
        extends ContinuationImpl {

    public final FeatureHost owner;

    public Object result;

    public int label;

    public CommandController store;
    public ExperienceRepository cache;

    public HardwareCheckContinuation(
            FeatureHost owner,
            ContinuationImpl continuation
    ) {

        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        // The sign bit marks label as a resumption; the low bits keep the step.
        this.label |= Integer.MIN_VALUE;

        // Kotlin's invokeSuspend declares no checked exceptions: ExperienceNotHardwareSupportedException passes through unchanged.
        try {
        return owner.enableRemoteSelfie(this);
        } catch (Exception e) {
            throw HardwareCheckContinuation.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Throws e as it is: the cast to E is unchecked and erased, so no conversion happens. Because
     * E is inferred as RuntimeException at the call site, no throws clause is needed, and the
     * outer throw there is never reached.
     */
    @SuppressWarnings("unchecked")
    static <E extends Exception> E rethrow(Exception e) throws E {
        throw (E) e;
    }
}
