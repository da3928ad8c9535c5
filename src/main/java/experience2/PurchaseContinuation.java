/*
 * Holds the suspended state of QuariDexManager.checkExperiencePurchased between resumes. Each
 * resume stores the delivered value in result and calls checkExperiencePurchased again with this
 * object, so the call goes on from its saved label.
 */
package experience2;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.synozo.QuariDexManager;

public final class PurchaseContinuation extends ContinuationImpl
{
   public Object result;
   public int label;
   public final QuariDexManager manager;

   public PurchaseContinuation(QuariDexManager manager, ContinuationImpl completion)
   {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result)
   {
      this.result = result;
      // Marks the continuation as resumed before re-entering the suspend function.
      this.label = this.label | -2147483648;
      // Whatever checkExperiencePurchased returns goes back to the caller as it is, whether a
      // result or a suspension marker.
      return this.manager.checkExperiencePurchased(this);
   }
}
