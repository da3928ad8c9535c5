/*
 * Receives BridaNixArgs and puts them in the fifth field of HeadsetViewModel's SectionsState.
 * Sections, the restore dialog flag, the upgrade button flag and the fourth flag are kept. Each
 * invoke creates a new instance holding the argument and runs the update straight away without
 * suspending, so the state holds the new arguments by the time invoke returns.
 */
package app.settings.ui2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.crosssell8.BridaNixArgs;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UpdateStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Held as Object and cast to BridaNixArgs only when the update runs.
     */
    public Object eBridaNixArgs;
    public final HeadsetViewModel this$0;

    public UpdateStateLambda(HeadsetViewModel headsetViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = headsetViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UpdateStateLambda updateStateLambda = new UpdateStateLambda(this.this$0, completion);
        updateStateLambda.eBridaNixArgs = value;
        return updateStateLambda;
    }

    @Override
    public final Object invoke(Object bridaNixArgs, Object continuation) {
        // The cast throws ClassCastException for any other type. A null argument passes and clears
        // the stored arguments.
        UpdateStateLambda lambda = (UpdateStateLambda) create((BridaNixArgs) bridaNixArgs, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BridaNixArgs bridaNixArgs = (BridaNixArgs) this.eBridaNixArgs;
        MutableState mutableState = this.this$0.state;
        SectionsState current = (SectionsState) mutableState.getValue();
        // Example: (S, true, false, true, old) with args a becomes (S, true, false, true, a).
        mutableState.setValue(current.copy(current.getSections(), current.isShowRestoreToDefaultDialogShown(), current.getShowUpgradeButton(), current.getShowBridaNix(), bridaNixArgs));
        return Unit.INSTANCE;
    }
}
