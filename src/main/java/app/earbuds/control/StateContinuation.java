/*
 * Holds the suspension state of SettingsViewModel.hasSystemFeature. On resume it stores the
 * result, marks the label, and calls that function again with itself so the call can continue.
 */
package app.earbuds.control;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {

   public Object result;
   public int label;
	public final SettingsViewModel owner;

   public StateContinuation(SettingsViewModel settingsViewModel, ContinuationImpl continuation) {
      super(continuation);
      this.owner = settingsViewModel;
   }

   @Override
	public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The sign bit marks the label as a resumed call.
      this.label |= Integer.MIN_VALUE;
      return SettingsViewModel.hasSystemFeature(this.owner, this);
   }
}
