/*
 * Carries the suspended state of VoiceControlViewModel.applyAdjustableMode. anchorState and label
 * survive between resumptions, and invokeSuspend re-enters that method with this object.
 */
package app.action;

import app.hearing.model.SuperhearingMode;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public SuperhearingMode anchorState;
    public Object value;
    public int label;
    public final VoiceControlViewModel viewModel;

    public StateContinuation(VoiceControlViewModel voiceControlViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = voiceControlViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        int i = this.label;
        // Sets the top bit of label and keeps its lower bits; for example, label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label = i | Integer.MIN_VALUE;
        return this.viewModel.applyAdjustableMode(null, this);
    }
}
