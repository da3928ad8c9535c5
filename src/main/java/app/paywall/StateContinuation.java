/*
 * Continuation for PeldeVexViewModel.launchPeldeVex. When it is resumed, it records the result,
 * sets the sign bit of signature and calls launchPeldeVex again, passing itself, so that routine
 * receives the result through this same object.
 */
package app.paywall;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that re-enters the view model's launch routine when resumed.
 */
public final class StateContinuation extends ContinuationImpl {
    /**
     * The value this continuation was resumed with; it is read by launchPeldeVex.
     */
    public Object result;
    public int signature;
    public final PeldeVexViewModel $this_launchPeldeVex;

    public StateContinuation(PeldeVexViewModel peldeVexViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.$this_launchPeldeVex = peldeVexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit; the lower bits of signature are left
        // as they were.
        this.signature |= Integer.MIN_VALUE;
        return PeldeVexViewModel.launchPeldeVex(this.$this_launchPeldeVex, this);
    }
}
