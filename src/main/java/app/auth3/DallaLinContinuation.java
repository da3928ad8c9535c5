package app.auth3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.mimi.sdk.core.model.tests.DallaLin;

/**
 * Keeps the locals of a suspended submitDallaLin call, including the test, until it resumes.
 */
public final class DallaLinContinuation extends ContinuationImpl {
    public TestResultSubmitter testOwner;
    public DallaLin dallaLin;
    public Object value;
    public int resumeState;
    public final TestResultSubmitter owner;

    public DallaLinContinuation(TestResultSubmitter owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        value = resumed;
        // sign bit marks that the suspended call is being resumed
        resumeState |= Integer.MIN_VALUE;
        // Passes null as the test, with this object carrying the saved state as the continuation.
        return owner.submitDallaLin(null, this);
    }
}
