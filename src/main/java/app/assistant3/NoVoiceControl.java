/*
 * A VoiceError whose shared INSTANCE carries ErrorCode2.NoVoiceControl; because equals accepts any
 * instance of the class, comparing against INSTANCE and testing the type give the same answer.
 */
package app.assistant3;

import app.errors.VoiceError;

public final class NoVoiceControl extends VoiceError {
   public static final NoVoiceControl INSTANCE = new NoVoiceControl(ErrorCode2.NoVoiceControl, 15);
   
   public NoVoiceControl(Object errorCode, int defaultsMask) {
      super(errorCode, defaultsMask);
   }
   
   @Override
   public int hashCode() {
      return 1910711566;
   }
   
   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof NoVoiceControl;
   }
   
   @Override
   public String toString() {
      return "NoVoiceControl";
   }
}
