/*
 * Holds the suspended state of RentaNex.createFeature between resumes. Each resume stores the
 * delivered value and calls createFeature again, with four nulls and this object. The feature
 * field is a slot that this class never sets itself.
 */
package app.packages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl
{
   public AudioAppFeature feature;
   public Object result;
   public int label;
   public final RentaNex kit;

   public ResultContinuation(RentaNex kit, ContinuationImpl completion)
   {
      super(completion);
      this.kit = kit;
   }

   @Override
   public final Object invokeSuspend(Object result)
   {
      this.result = result;
      // Marks the continuation as resumed before re-entering the suspend function.
      this.label = this.label | -2147483648;
      return this.kit.createFeature(null, null, null, null, this);
   }
}
