/*
 * Carries the suspension state of ExperienceUiRepository.mapWithUiProperties, with a list and a
 * flag kept across a suspension. Resuming saves the result, marks the label, and re-enters that
 * method, passing false, null and this object.
 */
package app.experience2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class RefreshContinuation extends ContinuationImpl {

   public boolean flag;
   public List items;
   public Object result;
   public int label;
	public final ExperienceUiRepository owner;

   public RefreshContinuation(ExperienceUiRepository experienceUiRepository, ContinuationImpl continuation) {
      super(continuation);
      this.owner = experienceUiRepository;
   }

   @Override
	public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The sign bit marks the label as a resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.mapWithUiProperties(false, null, this);
   }
}
