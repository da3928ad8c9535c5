/*
 * Saved state of a suspended SwitchingCollector.emit call: result keeps the value it resumes with,
 * label the step to continue from, and collector the instance to call back into.
 */
package app.panelcontrol;

import kotlin.coroutines.Continuation;

import app.coroutines.md.SwitchingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SwitchingCollector collector;

   public CollectorContinuation(SwitchingCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended function.
      this.label |= Integer.MIN_VALUE;
      // emit runs again with a null value and this object, so it continues from the step saved in
      // label rather than taking new input.
      return this.collector.emit((Object)null, this);
   }
}
