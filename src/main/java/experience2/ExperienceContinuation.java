package experience2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.synozo.QuariDexManager;

/**
 * Resumes isQuaroRenAvailable; result carries the value delivered to the suspended call between
 * resumes.
 */
public final class ExperienceContinuation extends ContinuationImpl
{
   public Object result;
   public int label;
   public final QuariDexManager manager;

   public ExperienceContinuation(QuariDexManager manager, ContinuationImpl completion)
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
      return this.manager.isQuaroRenAvailable(this);
   }
}
