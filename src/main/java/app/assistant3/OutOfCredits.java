/*
 * A VoiceError whose shared INSTANCE carries ErrorCode2.OutOfCredits; instances are
 * interchangeable under equals, which checks only the class, and hashCode returns one fixed value
 * for all of them.
 */
package app.assistant3;

import app.errors.VoiceError;

public final class OutOfCredits extends VoiceError {
   public static final OutOfCredits INSTANCE = new OutOfCredits(ErrorCode2.OutOfCredits, 15);
   
   public OutOfCredits(Object errorCode, int defaultsMask) {
      super(errorCode, defaultsMask);
   }
   
   @Override
   public int hashCode() {
      return -366312329;
   }
   
   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof OutOfCredits;
   }
   
   @Override
   public String toString() {
      return "OutOfCredits";
   }
}
