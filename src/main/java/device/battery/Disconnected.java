/*
 * Represents the battery status that carries no data and is shared through INSTANCE. Any two
 * Disconnected objects compare equal, and hashCode returns one fixed constant so that equal
 * objects hash the same.
 */
package device.battery;

import status.BatteryStatus;

public final class Disconnected extends BatteryStatus
{
   public static final Disconnected INSTANCE = new Disconnected();

   @Override
   public final boolean equals(Object obj)
   {
      boolean result = true;
      if (this != obj)
      {
         if (!(obj instanceof Disconnected))
            result = false;
      }

      return result;
   }

   @Override
   public final int hashCode()
   {
      return 357246038;
   }

   @Override
   public final String toString()
   {
      return "Disconnected";
   }
}
