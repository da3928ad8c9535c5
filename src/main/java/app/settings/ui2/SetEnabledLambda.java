/*
 * Receives a Boolean and writes it into the fourth field of HeadsetViewModel's SectionsState, the
 * field UpdateStateLambda reads back as getShowBridaNix. Sections, the restore dialog flag, the
 * upgrade button flag and the BridaNix arguments are kept. Each invoke makes a fresh instance
 * carrying the value, then runs the update at once without suspending.
 */
package app.settings.ui2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SetEnabledLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled in by create; an instance built only by the constructor holds false.
     */
    public boolean enabled;
    public final HeadsetViewModel this$0;

    public SetEnabledLambda(HeadsetViewModel headsetViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = headsetViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetEnabledLambda setEnabledLambda = new SetEnabledLambda(this.this$0, completion);
        // Unboxing throws NullPointerException for a null value.
        setEnabledLambda.enabled = ((Boolean) value).booleanValue();
        return setEnabledLambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean bool = (Boolean) value;
        // Unboxing here throws NullPointerException for a null value before any instance is
        // created.
        bool.booleanValue();
        SetEnabledLambda lambda = (SetEnabledLambda) create(bool, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean enabled = this.enabled;
        MutableState mutableState = this.this$0.state;
        SectionsState current = (SectionsState) mutableState.getValue();
        // Example: (S, false, true, true, a) with enabled false becomes (S, false, true, false,
        // a). Only the fourth field differs.
        mutableState.setValue(current.copy(current.getSections(), current.isShowRestoreToDefaultDialogShown(), current.getShowUpgradeButton(), enabled, current.getBridaNixFragment()));
        return Unit.INSTANCE;
    }
}
