/*
 * Resume point for resolveAppLanguage. invokeSuspend records the delivered result, sets the top
 * bit of label and calls resolveAppLanguage again with this continuation.
 */
package app.io2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetAppLanguageBasedOnSystemLanguageUseCase owner;

    public StepContinuation(GetAppLanguageBasedOnSystemLanguageUseCase getAppLanguageBasedOnSystemLanguageUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = getAppLanguageBasedOnSystemLanguageUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The step number stays readable as label & Integer.MAX_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveAppLanguage(this);
    }
}
