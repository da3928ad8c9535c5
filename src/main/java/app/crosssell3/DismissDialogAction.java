package app.crosssell3;

import dialog.DialogResult;
import androidx.room.b0_2;
import app.function.BiFunction;
import coroutineintrinsics.CoroutineSingletons;
import coroutineimpl.SuspendLambda;
import core.Unit;

public final class DismissDialogAction extends SuspendLambda implements BiFunction {
    public Object value;
    public final PaywallSheetFragment dialog;

    public DismissDialogAction(PaywallSheetFragment paywallSheetFragment, coroutinebase.Continuation continuation) {
        super(2, continuation);
        this.dialog = paywallSheetFragment;
    }

    @Override
    public final coroutinebase.Continuation create(Object obj, coroutinebase.Continuation continuation) {
        DismissDialogAction dismissDialogAction = new DismissDialogAction(this.dialog, continuation);
        dismissDialogAction.value = obj;
        return dismissDialogAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per call keeps each dialog result separate between invocations.
        DismissDialogAction dismissDialogAction = (DismissDialogAction) create((DialogResult) obj, (coroutinebase.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned.
        dismissDialogAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = (DialogResult) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        // A null result fails this check and nothing is dismissed.
        if (obj2 instanceof DialogResult) {
            // Dismisses even if the fragment state has already been saved.
            this.dialog.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
