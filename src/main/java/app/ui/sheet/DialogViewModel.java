package app.ui.sheet;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.theme.crusher.DefaultConnectionKt;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.rentenia.sources.EventManagerRef;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import app.flows.ExperienceStore;

import presets.ConnectionState2;

import app.alvimex.BridaNixKey;

public final class DialogViewModel extends ViewModel implements CoroutineScope
{
   public Job job;
   public final CoroutineExceptionHandler _coroutineErrorHandler;
   public final MutableState state;
   public final SharedFlow stateFlow;

   public DialogViewModel()
   {
      // The role (id 29) of the app.partner.CoroutineErrorHandler grab-bag: report, then log (bridanix.ViewModelErrorReporter).
      this._coroutineErrorHandler = new bridanix.ViewModelErrorReporter(this, "LowLatencyViewModel");
      // Starts with first field true, no key, false, and DefaultConnection (off), until the
      // actions overwrite it.
      this.state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new BridaNixState(true, null, false, DefaultConnectionKt.DefaultConnection), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
      EventManagerRef eventManagerRef = (EventManagerRef)ExperienceStore.lock.requireRegistry().eventManagerRefProvider.getValue();
      this.stateFlow = FlowKt.shareIn(eventManagerRef.getEventManager().events, this, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0);
      // Collection starts in the constructor, within this view model's own coroutine context.
      BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
            (scope, continuation) -> new LowLatencyAudioUnlocker(this).unlock(scope, continuation));
   }

   public final BridaNixState currentState()
   {
      // The cast holds because the constructor and every action store only BridaNixState
      // values here.
      return (BridaNixState)this.state.getValue();
   }

   /** A connection update: the mode the headset reports and whether it offers several modes. */
   public final void setModelState(ConnectionState2 mode, boolean showMultiMode)
   {
      new SetModelState(this, showMultiMode, null).invoke(mode, null);
   }

   /** The cross-selling content to show in the sheet, or null for none. */
   public final void setStateFromAction(BridaNixKey key)
   {
      new SetStateFromAction(this, null).invoke(key, null);
   }

   /** Whether the cross-selling content may be shown. */
   public final void setFlagState(boolean visible)
   {
      new SetFlagState(this, null).invoke(visible, null);
   }

   /**
    * Switches the headset to mode (LowLatencyAudioFlagUpdater). A newer choice cancels one still
    * waiting, so only the last of quick taps is applied.
    */
   public final void select(ConnectionState2 mode)
   {
      Job previous = this.job;
      if(previous != null)
      {
         previous.cancel(null);
      }
      this.job = BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
            (scope, continuation) -> new LowLatencyAudioFlagUpdater(mode).update(continuation));
   }

   @Override
   public final CoroutineContext getCoroutineContext()
   {
      CoroutineScope scope = ViewModelKt.getViewModelScope(this);
      CoroutineExceptionHandler handler = this._coroutineErrorHandler;
      // Every coroutine launched from this scope gets the error handler element added to its
      // context.
      return scope.getCoroutineContext().plus(handler);
   }
}
