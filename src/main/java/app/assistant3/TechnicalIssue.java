/*
 * A VoiceError whose shared INSTANCE carries ErrorCode2.TechnicalIssue, the code AbnormalClosure
 * also uses; each class matches only itself under equals, so the two never compare equal.
 */
package app.assistant3;

import app.errors.VoiceError;

public final class TechnicalIssue extends VoiceError {
   public static final TechnicalIssue INSTANCE = new TechnicalIssue(ErrorCode2.TechnicalIssue, 15);
   
   public TechnicalIssue(Object errorCode, int defaultsMask) {
      super(errorCode, defaultsMask);
   }
   
   @Override
   public int hashCode() {
      return 1490430046;
   }
   
   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof TechnicalIssue;
   }
   
   @Override
   public String toString() {
      return "TechnicalIssue";
   }
}
