/*
 * Replaces fields 2 and 3 of DialogViewModel's BridaNixState, the multi-mode flag and the
 * connection mode. flag is fixed when the object is built, and the mode comes with each invoke.
 * DialogViewModel.setModelState builds a new instance for each call, so every update carries its
 * own flag. Example: from (true, null, false, DefaultConnection), setModelState(m, true) stores
 * (true, null, true, m).
 */
package app.ui.sheet;

import kotlin.ResultKt;

import presets.ConnectionState2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetModelState extends SuspendLambda implements Function2<Object, Object, Object>
{
   public Object emitted;
   public final DialogViewModel viewModel;
   public final boolean flag;

   public SetModelState(DialogViewModel viewModel, boolean flag, Continuation completion)
   {
      super(2, completion);
      this.viewModel = viewModel;
      this.flag = flag;
   }

   @Override
   public final Continuation create(Object value, Continuation completion)
   {
      SetModelState action = new SetModelState(this.viewModel, this.flag, completion);
      action.emitted = value;
      return action;
   }

   @Override
   public final Object invoke(Object first, Object second)
   {
      // The cast lets null through, so a null mode is stored as it is. Any type other than
      // ConnectionState2 throws ClassCastException here.
      SetModelState action = (SetModelState)this.create((ConnectionState2)first, (Continuation)second);
      Unit unit = Unit.INSTANCE;
      // Runs the body at once on the caller's thread. It has no suspension point, so the state is
      // written before invoke returns.
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result)
   {
      ConnectionState2 connectionState = (ConnectionState2)this.emitted;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // invoke passes Unit, so this never throws on that path.
      ResultKt.throwOnFailure(result);
      DialogViewModel viewModel = this.viewModel;
      // Keeps the first two fields from the current state. It replaces the third with flag and the
      // fourth with the emitted state.
      BridaNixState current = viewModel.currentState();
      BridaNixState newState = current.copy(current.getShowBridaNix(), current.getBridaNixFragment(), this.flag, connectionState);
      viewModel.state.setValue(newState);
      return Unit.INSTANCE;
   }
}
