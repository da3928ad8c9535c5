/*
 * Suspension frame for SettingsViewModel.loadSideToneLevel, holding its result and label across
 * suspensions.
 */
package app.settings2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsViewModel owner;

    public ReadStateContinuation(SettingsViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label, then re-enters loadSideToneLevel with this frame as its only
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSideToneLevel(this);
    }
}
