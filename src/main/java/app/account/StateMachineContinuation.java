package app.account;

import gv.c_2;

public final class StateMachineContinuation extends c_2 {

    public final UserProfileViewModel owner;

    public Object result;

    public int label;

    public StateMachineContinuation(
            UserProfileViewModel owner,
            c_2 continuation
    ) {

        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        // Sets the sign bit on each resume; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;

        return owner.signOut(this);
    }
}
