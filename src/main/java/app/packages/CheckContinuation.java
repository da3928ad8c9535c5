/*
 * Holds the suspended state of AudioAppFeature.checkPackage, its result and label, between
 * resumes. Each resume stores the delivered value and calls checkPackage again with this object,
 * so the call goes on from the saved label rather than starting over.
 */
package app.packages;

import android.content.pm.PackageManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckContinuation extends ContinuationImpl
{
   public Object result;
   public int label;
   public final AudioAppFeature feature;

   public CheckContinuation(AudioAppFeature feature, ContinuationImpl completion)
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
      return this.feature.checkPackage(null, this);
   }
}
