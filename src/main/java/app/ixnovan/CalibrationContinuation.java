/*
 * Continuation that lets FotaStartupInitializer.execute resume after a suspension: it keeps the
 * last result and the state label, and invokeSuspend calls execute again with itself.
 */
package app.ixnovan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CalibrationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FotaStartupInitializer initializer;

    public CalibrationContinuation(FotaStartupInitializer initializer, ContinuationImpl continuation) {
        super(continuation);
        this.initializer = initializer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the label so execute can tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.initializer.execute(null, this);
    }
}
