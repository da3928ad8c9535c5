/*
 * Coroutine for AssignCommandViewModel that rewrites its AssignState. It sets the first flag to
 * true and the last flag to false. Destinations, the selected destination, the assigned command
 * and the destination-disabled flag are kept. It runs without suspending and returns Unit.
 */
package app.settings.ui2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import flags.ConfigFlags;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResetStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssignCommandViewModel this$0;

    public ResetStateLambda(AssignCommandViewModel assignCommandViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = assignCommandViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; each copy keeps the same view model.
        return new ResetStateLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ResetStateLambda lambda = (ResetStateLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AssignCommandViewModel viewModel = this.this$0;
        // Reads through getState and writes through replaceState rather than touching a state
        // field directly.
        AssignState current = viewModel.getState();
        int flag = ConfigFlags.flag;
        // Example: (false, D, s, c, true, true) becomes (true, D, s, c, true, false).
        AssignState updated = current.copy(true, current.getDestinations(), current.getSelectedDestination(), current.getAssignedCommand(), current.isDestinationDisabled(), false);
        viewModel.replaceState(updated);
        return Unit.INSTANCE;
    }
}
