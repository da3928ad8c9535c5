/*
 * Startup coroutine for GestureViewModel. It copies the current CommandsState with the first field
 * set to true, publishes that copy, and then launches SheetTask on the same view model. The body
 * never suspends, so invoke runs it to completion and returns Unit. The follow-up uses the view
 * model's context, so its failures go to the view model's GestureErrorHandler rather than to this
 * lambda.
 */
package app.settings.ui2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import flags.ConfigFlags;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.shortcut2.ShortcutManager;
import app.shortcut2.TouchControlsHolder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class InitStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view model whose state is read and replaced, and whose scope runs the follow-up task.
     */
    public final GestureViewModel this$0;

    public InitStateLambda(GestureViewModel gestureViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = gestureViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the view model and completion are carried over.
        return new InitStateLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        InitStateLambda lambda = (InitStateLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GestureViewModel viewModel = this.this$0;
        // Reads the value at run time, so changes made after construction are kept in the copy.
        CommandsState value = (CommandsState) viewModel.state.getValue();
        int flag = ConfigFlags.flag;
        // Only the first argument changes. Example: the initial (false, [], null, [], [], null,
        // [], []) becomes (true, [], null, [], [], null, [], []).
        CommandsState updated = value.copy(true, value.getDestinations(), value.getSelectedDestination(), value.getCommands(), value.getDefaultCommands(), value.getSelectedCommands(), value.getDisabledCommands(), value.getUpgradableCommands());
        // Because the first field changes from false to true, the new value is not structurally
        // equal to the old one, so observers are notified.
        viewModel.state.setValue(updated);
        TouchControlsHolder holder = ShortcutManager.touchControls;
        // The sheet then reads the headset's gestures and their commands into its state.
        BuildersKt.launch(viewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SheetTask(2, viewModel, null));
        return Unit.INSTANCE;
    }
}
