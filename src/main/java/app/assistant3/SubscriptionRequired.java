/*
 * A VoiceError whose shared INSTANCE carries ErrorCode2.SubscriptionRequired; equals accepts any
 * instance of this class and hashCode is one constant, so instances act as a single value in sets
 * and maps.
 */
package app.assistant3;

import app.errors.VoiceError;

public final class SubscriptionRequired extends VoiceError {
   public static final SubscriptionRequired INSTANCE = new SubscriptionRequired(ErrorCode2.SubscriptionRequired, 15);
   
   public SubscriptionRequired(Object errorCode, int defaultsMask) {
      super(errorCode, defaultsMask);
   }
   
   @Override
   public int hashCode() {
      return 1602709310;
   }
   
   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof SubscriptionRequired;
   }
   
   @Override
   public String toString() {
      return "SubscriptionRequired";
   }
}
