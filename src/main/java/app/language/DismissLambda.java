/*
 * Single-step suspend lambda that dismisses the dialog screen when it receives an EmptyCommands
 * value. It never suspends, so invoke finishes the work before returning Unit.
 */
package app.language;


import app.command.EmptyCommands;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.function.BiFunction;

public final class DismissLambda extends SuspendLambda implements BiFunction<Object, Object, Object> {
    public Object result;
    public final ComposeDialogFragment screen;

    public DismissLambda(ComposeDialogFragment composeDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.screen = composeDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each received value goes into a fresh instance, which leaves this instance untouched for
        // later calls.
        DismissLambda dismissLambda = new DismissLambda(this.screen, continuation);
        dismissLambda.result = obj;
        return dismissLambda;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        DismissLambda dismissLambda = (DismissLambda) create((EmptyCommands) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // It is resumed with Unit, so throwOnFailure in invokeSuspend has nothing to throw.
        dismissLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EmptyCommands emptyCommands = (EmptyCommands) this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // instanceof is false for null, so a null value leaves the dialog open.
        if (emptyCommands instanceof EmptyCommands) {
            this.screen.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
