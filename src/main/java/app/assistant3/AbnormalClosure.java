/*
 * A VoiceError whose shared INSTANCE carries ErrorCode2.TechnicalIssue; every instance has one
 * fixed hash and compares equal to every other.
 */
package app.assistant3;

import app.errors.VoiceError;

public final class AbnormalClosure extends VoiceError {
   public static final AbnormalClosure INSTANCE = new AbnormalClosure(ErrorCode2.TechnicalIssue, 15);
   
   public AbnormalClosure(Object errorCode, int defaultsMask) {
      super(errorCode, defaultsMask);
   }
   
   @Override
   public int hashCode() {
      return 470275121;
   }
   
   @Override
   public boolean equals(Object other) {
      // Equality goes by class alone, so a freshly constructed instance with any code still equals
      // INSTANCE.
      return this == other || other instanceof AbnormalClosure;
   }
   
   @Override
   public String toString() {
      return "AbnormalClosure";
   }
}
