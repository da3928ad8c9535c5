/*
 * Runs, as a suspend lambda, for each DismissRequest it is given and closes the sheet fragment
 * with dismissAllowingStateLoss. create makes a fresh copy that holds the emitted value. invoke
 * runs the body at once with Unit and returns Unit, since the body never suspends.
 */
package app.ui.sheet;

import kotlin.ResultKt;

import connection.DismissRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DismissOnResultAction extends SuspendLambda implements Function2<Object, Object, Object>
{
   public Object emitted;
   public final ComposeSheetFragment fragment;

   public DismissOnResultAction(ComposeSheetFragment fragment, Continuation completion)
   {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion)
   {
      DismissOnResultAction action = new DismissOnResultAction(this.fragment, completion);
      action.emitted = value;
      return action;
   }

   @Override
   public final Object invoke(Object first, Object second)
   {
      // The cast to DismissRequest throws ClassCastException for any other type, so a value that
      // comes in through invoke can only be a DismissRequest or null.
      DismissOnResultAction action = (DismissOnResultAction)this.create((DismissRequest)first, (Continuation)second);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result)
   {
      DismissRequest request = (DismissRequest)this.emitted;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if result holds a failure. invoke always passes Unit, so from there the body goes
      // on.
      ResultKt.throwOnFailure(result);
      // For values that come through invoke, this check turns away only null, so a null emission
      // dismisses nothing.
      if(request instanceof DismissRequest)
      {
         this.fragment.dismissAllowingStateLoss();
      }

      return Unit.INSTANCE;
   }
}
