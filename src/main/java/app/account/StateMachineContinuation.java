/*
 * Saved state for resuming UserProfileViewModel.signOut: it records the value the coroutine
 * resumes with and hands itself back to signOut.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {

    public final UserProfileViewModel owner;

    public Object result;

    public int label;

    public StateMachineContinuation(
            UserProfileViewModel owner,
            ContinuationImpl continuation
    ) {

        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        // Sets the sign bit of label, which by Kotlin's convention marks a resumption, while the
        // low bits keep the step.
        this.label |= Integer.MIN_VALUE;

        return owner.signOut(this);
    }
}
