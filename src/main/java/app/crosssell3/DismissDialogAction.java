/*
 * Suspending action bound to a PaywallSheetFragment. Given a value, it dismisses the fragment
 * through dismissAllowingStateLoss when that value is a non-null DeviceInfoContinuation, and
 * otherwise does nothing. create copies the fragment into a fresh instance and stores the value
 * there. invoke runs that instance's body straight away, so no state carries over between calls.
 */
package app.crosssell3;

import app.dialog2.DeviceInfoContinuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class DismissDialogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final PaywallSheetFragment dialog;

    public DismissDialogAction(PaywallSheetFragment paywallSheetFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dialog = paywallSheetFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        DismissDialogAction dismissDialogAction = new DismissDialogAction(this.dialog, continuation);
        dismissDialogAction.value = obj;
        return dismissDialogAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-null argument of any other type fails this cast with ClassCastException before the
        // body runs.
        DismissDialogAction dismissDialogAction = (DismissDialogAction) create((DeviceInfoContinuation) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dismissDialogAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = (DeviceInfoContinuation) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value was already cast above, so this test only rules out null.
        if (obj2 instanceof DeviceInfoContinuation) {
            this.dialog.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
