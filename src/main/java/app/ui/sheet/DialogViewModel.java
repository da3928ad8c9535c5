package app.ui.sheet;

import Mw.A0_2;
import Mw.C_2;

import Pw.n0_2;
import Pw.t_2;
import Pw.w0_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p0_2;

import connection.ConnectionStates;

import e0.h0_2;

import app.partner.CoroutineErrorHandler;

import app.rentenia.sources.EventManagerRef;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import locator.ServiceLocator;

public final class DialogViewModel extends ViewModel implements CoroutineScope
{
   public A0_2 job;
   public final CoroutineErrorHandler _coroutineErrorHandler;
   public final h0_2 state;
   public final n0_2 stateFlow;

   public DialogViewModel()
   {
      this._coroutineErrorHandler = new CoroutineErrorHandler(this);
      // Starts with first field true, no key, false, and ConnectionStates.initial, until the
      // actions overwrite it.
      this.state = e0.b_2.v(new BridaNixState(true, null, false, ConnectionStates.initial));
      EventManagerRef eventManagerRef = (EventManagerRef)ServiceLocator.INSTANCE.eventComponent().eventManagerRef.getValue();
      this.stateFlow = t_2.x(eventManagerRef.eventManager.updates, this, w0_2.a(3, 0L));
      // Collection starts in the constructor, within this view model's own coroutine context.
      C_2.A(this, null, null, new CollectStatesAction(this, null), 3);
   }

   public final BridaNixState currentState()
   {
      // The cast holds because the constructor and every action store only BridaNixState
      // values here.
      return (BridaNixState)this.state.getValue();
   }

   @Override
   public final CoroutineContext getCoroutineContext()
   {
      F2.a_2 scope = p0_2.l(this);
      CoroutineErrorHandler handler = this._coroutineErrorHandler;
      // Every coroutine launched from this scope gets the error handler element added to its
      // context.
      return scope.a.plus(handler);
   }
}
