/*
 * Sets field 0 of DialogViewModel's BridaNixState, the flag that says whether the cross-selling
 * content may be shown, and keeps the other three fields. DialogViewModel.setFlagState calls
 * invoke, which makes a copy through create and runs the body at once on the caller's thread.
 * Example: with the starting state (true, null, false, DefaultConnection), setFlagState(false)
 * stores (false, null, false, DefaultConnection).
 */
package app.ui.sheet;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFlagState extends SuspendLambda implements Function2<Object, Object, Object>
{
   public boolean value;
   public final DialogViewModel viewModel;

   public SetFlagState(DialogViewModel viewModel, Continuation completion)
   {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion)
   {
      SetFlagState action = new SetFlagState(this.viewModel, completion);
      // Unboxing throws NullPointerException if value is null, and ClassCastException if it is not
      // a Boolean.
      boolean flag = ((Boolean)value).booleanValue();
      action.value = flag;
      return action;
   }

   @Override
   public final Object invoke(Object first, Object second)
   {
      boolean flag = ((Boolean)first).booleanValue();
      Continuation completion = (Continuation)second;
      SetFlagState action = (SetFlagState)this.create(Boolean.valueOf(flag), completion);
      Unit unit = Unit.INSTANCE;
      // The body has no suspension point, so it runs to the end here and returns Unit.
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result)
   {
      boolean flag = this.value;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      DialogViewModel viewModel = this.viewModel;
      // Fields 1 to 3 keep their current values and only field 0 takes flag.
      BridaNixState current = viewModel.currentState();
      BridaNixState newState = current.copy(flag, current.getBridaNixFragment(), current.getShowMultiMode(), current.getMode());
      // Writing to the Compose MutableState is the point where the new state reaches readers of
      // DialogViewModel.state.
      viewModel.state.setValue(newState);
      return Unit.INSTANCE;
   }
}
