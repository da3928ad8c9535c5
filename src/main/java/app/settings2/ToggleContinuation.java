/*
 * Suspension frame for SettingsViewModel.setSideToneEnabled, holding its result and label across
 * suspensions.
 */
package app.settings2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleContinuation extends ContinuationImpl {
    public boolean enabled;
    public Object result;
    public int label;
    public final SettingsViewModel owner;

    public ToggleContinuation(SettingsViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // After the resume value is stored, the sign bit of label is set and setSideToneEnabled is
        // re-entered with false and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setSideToneEnabled(false, this);
    }
}
