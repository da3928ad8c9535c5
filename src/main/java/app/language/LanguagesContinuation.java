/*
 * Holds the saved state for a suspending LanguageViewModel.loadLanguages call. The fields keep
 * values across a suspension, and resuming re-enters loadLanguages with this object.
 */
package app.language;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.rentenia.sdk.appkitcore.domain.dto.LanguagesInfo;

public final class LanguagesContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public LanguagesInfo languages;
   public LanguageViewState state;
   public final LanguageViewModel owner;

   public LanguagesContinuation(LanguageViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit, which under the Kotlin suspend convention marks this as a resume rather
      // than a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadLanguages(this);
   }
}
