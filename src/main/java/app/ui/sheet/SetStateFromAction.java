/*
 * Replaces field 1 of DialogViewModel's BridaNixState, the BridaNixKey of the cross-selling
 * content, and keeps the other fields. DialogViewModel.setStateFromAction builds an instance and
 * calls invoke, which copies it through create and runs the body at once. A null key is stored as
 * it is, which means no content. Example: from (true, null, false, DefaultConnection), a key k
 * gives (true, k, false, DefaultConnection).
 */
package app.ui.sheet;

import kotlin.ResultKt;

import app.alvimex.BridaNixKey;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetStateFromAction extends SuspendLambda implements Function2<Object, Object, Object>
{
   public Object emitted;
   public final DialogViewModel viewModel;

   public SetStateFromAction(DialogViewModel viewModel, Continuation completion)
   {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion)
   {
      SetStateFromAction action = new SetStateFromAction(this.viewModel, completion);
      action.emitted = value;
      return action;
   }

   @Override
   public final Object invoke(Object first, Object second)
   {
      // The cast accepts null, and any type other than BridaNixKey throws ClassCastException.
      SetStateFromAction action = (SetStateFromAction)this.create((BridaNixKey)first, (Continuation)second);
      Unit unit = Unit.INSTANCE;
      // The body never suspends, so the state is updated before invoke returns Unit.
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result)
   {
      BridaNixKey key = (BridaNixKey)this.emitted;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      DialogViewModel viewModel = this.viewModel;
      // Fields 0, 2 and 3 keep their current values. Only field 1, the key, is replaced.
      BridaNixState current = viewModel.currentState();
      BridaNixState newState = current.copy(current.getShowBridaNix(), key, current.getShowMultiMode(), current.getMode());
      viewModel.state.setValue(newState);
      return Unit.INSTANCE;
   }
}
