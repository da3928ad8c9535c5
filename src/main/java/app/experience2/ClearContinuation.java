/*
 * Carries the suspension state of ExperienceUiRepository.saveExperienceStates, including a list
 * and a flag kept across a suspension. Resuming stores the result, marks the label, and re-enters
 * saveExperienceStates with this object.
 */
package app.experience2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ClearContinuation extends ContinuationImpl {

   public Object result;
   public int label;
	public final ExperienceUiRepository owner;

   public List items;
   public boolean flag;

   public ClearContinuation(ExperienceUiRepository experienceUiRepository, ContinuationImpl continuation) {
      super(continuation);
      this.owner = experienceUiRepository;
   }

   @Override
	public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The sign bit marks the label as a resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.saveExperienceStates(null, false, this);
   }
}
