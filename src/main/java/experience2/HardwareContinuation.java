package experience2;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException;

import control.CommandController;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.synozo.QuariDexManager;

/**
 * Resumes enableQuaroRen; session and device keep their values across the suspension.
 */
public final class HardwareContinuation extends ContinuationImpl
{
   public ExperienceSession session;
   public CommandController device;
   public Object result;
   public int label;
   public final QuariDexManager manager;

   public HardwareContinuation(QuariDexManager manager, ContinuationImpl completion)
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
      // ExperienceNotHardwareSupportedException thrown after resuming leaves through this call, so
      // it passes unchecked (the library override may not declare it).
      return this.manager.enableQuaroRen(this);
   }
}
