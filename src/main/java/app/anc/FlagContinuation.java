/*
 * Holds the suspended state of ShortcutController.applyHearingMode: its two boolean flags, the
 * resumed result and the state-machine label, so the call can continue where it paused.
 */
package app.anc;

public final class FlagContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean forceRefresh;
    public boolean skipCheck;
    public Object result;
    public int label;
    public final ShortcutController owner;

    public FlagContinuation(ShortcutController shortcutController, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = shortcutController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells applyHearingMode that this object is its own resumed
        // continuation, not a new caller's.
        this.label |= Integer.MIN_VALUE;
        // Passes false for both flags on every resume.
        return ShortcutController.applyHearingMode(this.owner, false, false, this);
    }
}
