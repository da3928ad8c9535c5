/*
 * Holds the suspended state of AudioAppFeature.loadFromContext between resumes. Each resume stores
 * the delivered value and calls loadFromContext again with this object. The context field is a
 * slot that this class never sets itself.
 */
package app.packages;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl
{
   public Context context;
   public Object result;
   public int label;
   public final AudioAppFeature feature;

   public ContextContinuation(AudioAppFeature feature, ContinuationImpl completion)
   {
      super(completion);
      this.feature = feature;
   }

   @Override
   public final Object invokeSuspend(Object result)
   {
      this.result = result;
      // Marks the continuation as resumed before re-entering the suspend function.
      this.label = this.label | -2147483648;
      return this.feature.loadFromContext(null, this);
   }
}
