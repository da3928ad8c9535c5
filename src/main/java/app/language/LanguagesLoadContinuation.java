/*
 * Holds the saved state for a suspending LanguageViewModel.mapLanguages call. It keeps an
 * iterator, a destination collection and per-element string, int and boolean fields so progress
 * survives each suspension.
 */
package app.language;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.rentenia.sdk.appkitcore.domain.dto.LanguagesInfo;

import java.util.Collection;
import java.util.Iterator;

public final class LanguagesLoadContinuation extends ContinuationImpl {
   public Object result;
   public int I$0;
   public int I$1;
   public int I$2;
   public int label;
   public LanguagesInfo languages;
   public Collection destination;
   public String languageCode;
   public String name;
   public final LanguageViewModel owner;
   public String displayName;
   public Iterator iterator;
   public boolean enabled;

   public LanguagesLoadContinuation(LanguageViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Both arguments are null on resume, so the resumed call works from the fields saved here.
      // The sign bit set on label marks the call as a resume.
      return this.owner.mapLanguages(null, null, this);
   }
}
