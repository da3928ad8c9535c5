/*
 * A VoiceError whose shared INSTANCE passes a null error code to its superclass; any NoError
 * equals INSTANCE, and all of them share one constant hash.
 */
package app.assistant3;

import app.errors.VoiceError;

public final class NoError extends VoiceError {
   public static final NoError INSTANCE = new NoError(null, 15);
   
   public NoError(Object errorCode, int defaultsMask) {
      super(errorCode, defaultsMask);
   }
   
   @Override
   public int hashCode() {
      return 394691109;
   }
   
   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof NoError;
   }
   
   @Override
   public String toString() {
      return "NoError";
   }
}
